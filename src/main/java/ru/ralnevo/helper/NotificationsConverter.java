/*
 * Builds a Notification from the integer "count_tank_update" of each JSON array element, returning
 * them as Entity items.
 */
package ru.ralnevo.helper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import ru.ralnevo.model.Entity;
import ru.ralnevo.model.Notification;

public class NotificationsConverter extends Converter{

	@Override
	public List<Entity> jarray2entity(JSONArray jarray) {
		List<Entity> notifications = new ArrayList<Entity>();
		for (int i=0; i<jarray.length(); i++) {
			Notification notification = null;
			try {
				// getInt throws when the key is missing or its value cannot be read as a number,
				// which drops that element after logging.
				notification = new Notification (
					jarray.getJSONObject(i).getInt("count_tank_update")
				);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			if (notification != null) {
				notifications.add(notification);
	        }
		}
		return notifications;
	}
}
