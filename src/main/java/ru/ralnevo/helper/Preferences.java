/*
 * Reads two settings from the default SharedPreferences, both stored as strings and parsed to
 * numbers.
 */
package ru.ralnevo.helper;

import android.content.Context;
import android.preference.PreferenceManager;

public class Preferences {
    public static float getFontSize (Context context) {
    	// Absent keys fall back to 17 and 0; a stored string that is not numeric throws
    	// NumberFormatException.
    	return Float.parseFloat (
			PreferenceManager.getDefaultSharedPreferences(context).getString("setting_font_size", "17")
		);
    }
    public static int getOrientation (Context context) {
    	return Integer.parseInt (
			PreferenceManager.getDefaultSharedPreferences(context).getString("setting_orientation", "0")
		);
    }
}
