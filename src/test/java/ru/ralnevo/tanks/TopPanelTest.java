/*
 * Exercises the top panel that the list screens share, and the screens its menu opens. The search
 * tests start from countries(): the search icon opens the field, and an Enter press or another
 * icon click submits it. fromMenu calls the popup's item listener with the chosen item instead of
 * tapping it, then starts the screen that was requested.
 */
package ru.ralnevo.tanks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.preference.ListPreference;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import ru.ralnevo.helper.Preferences;

/**
 * J12 search, J13 menu, J14 settings, J15 about: the top panel that every list screen shares.
 */
public class TopPanelTest extends AppTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Opens the search field with the search icon and types the text into it. */
    private EditText typeSearch(BaseListActivity screen, String text) {
        screen.findViewById(R.id.imageSearch).performClick();
        EditText field = screen.findViewById(R.id.editSearch);
        field.setText(text);
        return field;
    }

    private SearchActivity searchFor(String text) {
        CountriesActivity countries = countries();
        EditText field = typeSearch(countries, text);
        // A full Enter press, down and then up, submits the typed text, and next() starts the
        // screen this asks for.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        return next(countries);
    }

    private <T extends Activity> T fromMenu(int item) {
        MainActivity main = launch();
        main.findViewById(R.id.imageMenu).performClick();
        // Robolectric records the latest popup shown, which is the one the menu icon just opened.
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the menu's item listener with the item found in the inflated menu, as a tap on
        // that item would.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
        return next(main);
    }

    @Test
    public void searchListsMatchingTanks() {
        SearchActivity search = searchFor("тиг");
        // The test server matches a lowercased substring of each title, so "тиг" is expected to
        // find only Тигр I.
        assertEquals(1, items(search, R.id.listSearch));
        assertEquals("Тигр I", ((TextView) row(search, R.id.listSearch, 0).findViewById(R.id.textTitleSearch)).getText().toString());
        // The subtitle is resultSearch, a space and the query in double quotes.
        assertEquals(app.getString(R.string.resultSearch) + " \"тиг\"",
                ((TextView) search.findViewById(R.id.textViewTitleActivity2)).getText().toString());
    }

    @Test
    public void searchWithoutMatchesSaysNothingFound() {
        SearchActivity search = searchFor("маус");
        TextView result = search.findViewById(R.id.textSearchResult);
        // The empty-result text appears only after the request answers, so the test waits for it.
        waitFor(() -> result.getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.result_search_empty), result.getText().toString());
        assertEquals(View.GONE, search.findViewById(R.id.listSearch).getVisibility());
    }

    @Test
    public void searchTextOutsideTwoToFiftyCharactersOrOfflineIsRefused() {
        CountriesActivity countries = countries();
        // One character is below the two-character minimum, so the next icon click submits and is
        // refused with search_str_short.
        typeSearch(countries, "т");
        countries.findViewById(R.id.imageSearch).performClick();
        assertEquals(app.getString(R.string.search_str_short), ShadowToast.getTextOfLatestToast());
        // 51 characters is one over the fifty-character limit and is refused with search_str_long.
        typeSearch(countries, "т".repeat(51));
        countries.findViewById(R.id.imageSearch).performClick();
        assertEquals(app.getString(R.string.search_str_long), ShadowToast.getTextOfLatestToast());

        // Offline, valid text gets the no-network dialog, and the null next activity shows that no
        // screen was started.
        goOffline();
        typeSearch(countries, "тигр");
        countries.findViewById(R.id.imageSearch).performClick();
        assertEquals(app.getString(R.string.no_network),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNull(shadowOf(countries).getNextStartedActivity());
    }

    @Test
    public void backClosesOpenSearchFieldFirst() {
        CountriesActivity countries = countries();
        EditText field = typeSearch(countries, "");
        // Even an empty field opens and takes focus, which hides the screen title.
        assertTrue(field.hasFocus());
        assertEquals(View.GONE, countries.findViewById(R.id.textViewTitleActivity).getVisibility());
        // Back first closes the open field and restores the title, while the activity keeps
        // running.
        countries.onBackPressed();
        assertEquals(View.GONE, field.getVisibility());
        assertEquals(View.VISIBLE, countries.findViewById(R.id.textViewTitleActivity).getVisibility());
        assertFalse(countries.isFinishing());
    }

    @Test
    public void menuOffersSettingsAndAbout() {
        MainActivity main = launch();
        main.findViewById(R.id.imageMenu).performClick();
        Menu menu = ShadowPopupMenu.getLatestPopupMenu().getMenu();
        assertEquals(2, menu.size());
        assertEquals(app.getString(R.string.titleMenuSetting), menu.findItem(R.id.menu_item_settings).getTitle());
        assertEquals(app.getString(R.string.titleMenuAbout), menu.findItem(R.id.menu_item_about).getTitle());
    }

    @Test
    @SuppressWarnings("deprecation")
    public void settingsChangeFontSizeAndOrientation() {
        SettingsActivity settings = fromMenu(R.id.menu_item_settings);
        ListPreference fontSize = (ListPreference) settings.findPreference("setting_font_size");
        ListPreference orientation = (ListPreference) settings.findPreference("setting_orientation");
        // The defaults before any change are a font size of 17 and an orientation of 0.
        assertEquals("17", fontSize.getValue());
        assertEquals("0", orientation.getValue());
        // ListPreference.setValue persists the value, so the Preferences helpers read 24 and 1
        // back as a float and an int.
        fontSize.setValue("24");
        orientation.setValue("1");
        assertEquals(24f, Preferences.getFontSize(app), 0f);
        assertEquals(1, Preferences.getOrientation(app));
    }

    @Test
    public void orientationSettingAppliedOnResume() {
        // The array index is the stored setting: 0 leaves the choice to the user, 1 is landscape
        // and 2 is portrait.
        int[] requested = {ActivityInfo.SCREEN_ORIENTATION_USER, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE,
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT};
        for (int setting = 0; setting < 3; setting++) {
            // Written as a string, as the ListPreference stores it, and each launch is expected to
            // apply it on resume.
            PreferenceManager.getDefaultSharedPreferences(app).edit()
                    .putString("setting_orientation", "" + setting).commit();
            assertEquals(requested[setting], launch().getRequestedOrientation());
        }
    }

    @Test
    public void aboutOpensGroupAndReviewLinksAndBackCloses() {
        AboutActivity about = fromMenu(R.id.menu_item_about);

        about.findViewById(R.id.buttonAboutVk).performClick();
        Intent group = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, group.getAction());
        assertEquals("http://vk.com/example_group", group.getDataString());
        // The review button is expected to open the same store page as the main screen's review
        // prompt.
        about.findViewById(R.id.buttonAboutReview).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=ru.ralnevo.tanks",
                shadowOf(about).getNextStartedActivity().getDataString());
        // The back button finishes the activity instead of starting another one.
        about.findViewById(R.id.buttonAboutBack).performClick();
        assertTrue(about.isFinishing());
    }
}
