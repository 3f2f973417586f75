/*
 * Maps each JSON array element to a Photo from its "id", "id_tank" and the strings keyed
 * image_original, image_800x480, image_480 and image_x150.
 */
package ru.ralnevo.helper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import ru.ralnevo.model.Entity;
import ru.ralnevo.model.Photo;

public class PhotosConverter extends Converter{

	@Override
	public List<Entity> jarray2entity(JSONArray jarray) {
		List<Entity> photos = new ArrayList<Entity>();
		for (int i=0; i<jarray.length(); i++) {
			Photo photo = null;
			try {
				// All six keys must be present; a single missing key makes the whole element get
				// skipped after logging.
				photo = new Photo(
					jarray.getJSONObject(i).getString("id"),
					jarray.getJSONObject(i).getString("id_tank"),
					jarray.getJSONObject(i).getString("image_original"),
					jarray.getJSONObject(i).getString("image_800x480"),
					jarray.getJSONObject(i).getString("image_480"),
					jarray.getJSONObject(i).getString("image_x150")
				);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			if (photo != null) {
				photos.add(photo);
	        }
		}
		return photos;
	}
}
