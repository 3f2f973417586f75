/*
 * Shows the preference screen loaded from pref_general and applies the orientation stored in
 * preferences. The orientation is set in onPostCreate, after the preference screen is built.
 */
package ru.ralnevo.tanks;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.preference.PreferenceActivity;

import ru.ralnevo.helper.Preferences;

public class SettingsActivity extends PreferenceActivity {

    private static final boolean ALWAYS_SIMPLE_PREFS = false;

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        setupSimplePreferencesScreen();

        int orientation = Preferences.getOrientation(this);

        // Maps the stored value to an orientation: 0 follows the user setting, 1 landscape, 2
        // portrait; any other value leaves the current orientation unchanged.
        switch (orientation) {
			case 0:
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
				break;
			case 1:
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				break;
			case 2:
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				break;
			default:
				break;
		}
        
    }

    @SuppressWarnings("deprecation")
	private void setupSimplePreferencesScreen() {
        addPreferencesFromResource(R.xml.pref_general);
    }
}
