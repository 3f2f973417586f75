/*
 * Maps each JSON array element to a Country built from its "id", "title" and "image" strings,
 * returned as Entity items.
 */
package ru.ralnevo.helper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import ru.ralnevo.model.Country;
import ru.ralnevo.model.Entity;

public class CountriesConverter extends Converter{

	@Override
	public List<Entity> jarray2entity(JSONArray jarray) {
		List<Entity> countries = new ArrayList<Entity>();
		for (int i=0; i<jarray.length(); i++) {
			// Stays null after a JSONException, so an element lacking any of the three keys is
			// dropped rather than added.
			Country country = null;
			try {
				country = new Country(
					jarray.getJSONObject(i).getString("id"),
					jarray.getJSONObject(i).getString("title"),
					jarray.getJSONObject(i).getString("image")
				);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			if (country != null) {
				countries.add(country);
	        }
		}
		return countries;
	}
}
