/*
 * Stores two integer counters, a start count and a review flag, in a private SharedPreferences
 * file whose name comes from a string resource. Public getters and setters look up each key from
 * resources and delegate to private typed helpers, each of which reopens the file. Reads return -1
 * for an absent int or long, "" for a string and false for a boolean. setDefaultSettings relies on
 * that -1 to seed missing values; until it runs, both getters report -1.
 */
package ru.ralnevo.helper;

import android.content.Context;
import android.content.SharedPreferences;

import ru.ralnevo.tanks.R;

public class MySettings {
	public static final int COUNT_STARTS_FOR_REVIEW = 5;
	
    public static int getCountStarts(Context context) {
    	return getIntValue(context, context.getString(R.string.SettingCountStarts));
    }    
    public static void setCountStarts(Context context, int count) {
    	setIntValue(context, context.getString(R.string.SettingCountStarts), count);
    }
    
    public static int getShowReview(Context context) {
    	return getIntValue(context, context.getString(R.string.SettingShowReview));
    }
    public static void setShowReview(Context context, int flag) {
    	setIntValue(context, context.getString(R.string.SettingShowReview), flag);
    }
    
    /**
     * Only keys read as -1 are written, so an existing start count of 5 survives, while a fresh
     * install gets a start count of 1 and a review flag of 0.
     */
    public static void setDefaultSettings(Context context) {
    	if (getCountStarts(context) == -1) setCountStarts(context, 1);
    	if (getShowReview(context) == -1) setShowReview(context, 0);
    }
    
	/**
	 * commit() writes to storage synchronously before returning, and its boolean result is
	 * ignored.
	 */
	private static void setIntValue(Context context, String key, int value) {
		SharedPreferences sPref = context.getSharedPreferences(context.getString(R.string.FileSettings), context.MODE_PRIVATE);
        SharedPreferences.Editor ed = sPref.edit();
        ed.putInt(key, value);
        ed.commit();
	}
	
	@SuppressWarnings("unused")
	private static void setLongValue(Context context, String key, long value) {
		SharedPreferences sPref = context.getSharedPreferences(context.getString(R.string.FileSettings), context.MODE_PRIVATE);
        SharedPreferences.Editor ed = sPref.edit();
        ed.putLong(key, value);
        ed.commit();
	}
	
	private static long getLongValue(Context context, String key) {
		SharedPreferences sPref = context.getSharedPreferences(context.getString(R.string.FileSettings), context.MODE_PRIVATE);
		return sPref.getLong(key, -1);
	}

	/**
	 * -1 is the missing-key default that setDefaultSettings tests for, so a stored -1 cannot be
	 * told apart from an absent key.
	 */
	private static int getIntValue(Context context, String key) {
		SharedPreferences sPref = context.getSharedPreferences(context.getString(R.string.FileSettings), context.MODE_PRIVATE);
		return sPref.getInt(key, -1);
	}

	/**
	 * Absent keys read as an empty string, not null.
	 */
	private static String getStringValue(Context context, String key) {
		SharedPreferences sPref = context.getSharedPreferences(context.getString(R.string.FileSettings), context.MODE_PRIVATE);
		return sPref.getString(key, "");
	}

	private static void setStringValue(Context context, String key, String value) {
		SharedPreferences sPref = context.getSharedPreferences(context.getString(R.string.FileSettings), context.MODE_PRIVATE);
        SharedPreferences.Editor ed = sPref.edit();
        ed.putString(key, value);
        ed.commit();
	}
	
	@SuppressWarnings("unused")
	private static boolean getBooleanValue(Context context, String key) {
		SharedPreferences sPref = context.getSharedPreferences(context.getString(R.string.FileSettings), context.MODE_PRIVATE);
		return sPref.getBoolean(key, false);
	}

	@SuppressWarnings("unused")
	private static void setBooleanValue(Context context, String key, boolean value) {
		SharedPreferences sPref = context.getSharedPreferences(context.getString(R.string.FileSettings), context.MODE_PRIVATE);
        SharedPreferences.Editor ed = sPref.edit();
        ed.putBoolean(key, value);
        ed.commit();
	}


}
