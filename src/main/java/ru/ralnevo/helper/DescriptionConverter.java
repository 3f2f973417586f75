/*
 * Wraps the "description" string of each JSON array element in a Description, collected as Entity
 * items.
 */
package ru.ralnevo.helper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import ru.ralnevo.model.Description;
import ru.ralnevo.model.Entity;

public class DescriptionConverter extends Converter{

	@Override
	public List<Entity> jarray2entity(JSONArray jarray) {
		List<Entity> descriptions = new ArrayList<Entity>();
		for (int i=0; i<jarray.length(); i++) {
			// An element without "description" throws, leaves this null and is skipped, so the
			// list keeps only readable elements.
			Description description = null;
			try {
				description = new Description(
					jarray.getJSONObject(i).getString("description")
				);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			if (description != null) {
				descriptions.add(description);
	        }
		}
		return descriptions;
	}
}
