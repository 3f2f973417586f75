/*
 * Maps each JSON array element to a Tank built from four strings plus two boolean flags read from
 * "description" and "photos".
 */
package ru.ralnevo.helper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import ru.ralnevo.model.Entity;
import ru.ralnevo.model.Tank;

public class TanksConverter extends Converter{

	@Override
	public List<Entity> jarray2entity(JSONArray jarray) {
		List<Entity> tanks = new ArrayList<Entity>();
		for (int i=0; i<jarray.length(); i++) {
			// If any of the six keys is missing, the element is logged and skipped.
			Tank tank = null;
			try {
				tank = new Tank(
					jarray.getJSONObject(i).getString("id"),
					jarray.getJSONObject(i).getString("title"),
					jarray.getJSONObject(i).getString("image"),
					jarray.getJSONObject(i).getString("small_image"),
					jarray.getJSONObject(i).getString("description").equalsIgnoreCase("true"),
					jarray.getJSONObject(i).getString("photos").equalsIgnoreCase("true")
				);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			if (tank != null) {
				tanks.add(tank);
	        }
		}
		return tanks;
	}
}
