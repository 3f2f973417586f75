/*
 * Walks the screens as a user would. Each helper clicks a row or button, and next() then starts
 * the activity that the click asked for, so tanksOf and galleryOf build on countries(). Rows are
 * read through the adapters' getView. Text that a request loads is awaited with waitFor before it
 * is read.
 */
package ru.ralnevo.tanks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import ru.ralnevo.model.Entity;
import ru.ralnevo.model.Tank;

/**
 * J3 to J11: from the main screen through the lists to descriptions and photos, with the server's
 * data.
 */
public class BrowseTest extends AppTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * country is a row position in the countries list, not a country id.
     */
    private TanksActivity tanksOf(int country) {
        CountriesActivity countries = countries();
        row(countries, R.id.listCountries, country).performClick();
        return next(countries);
    }

    /**
     * Clicks the gallery icon inside the tank's row rather than the row itself, which opens the
     * description instead.
     */
    private GridViewActivity galleryOf(int country, int tank) {
        TanksActivity tanks = tanksOf(country);
        row(tanks, R.id.listTanks, tank).findViewById(R.id.imageGalleryTank).performClick();
        return next(tanks);
    }

    private void assertTextAtFontSize(float sp, TextView view) {
        // Converts sp to pixels with the current scaled density. For example, 20 sp at a scaled
        // density of 1.5 gives 30 px, which getTextSize must match within 0.01.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, app.getResources().getDisplayMetrics());
        assertEquals(px, view.getTextSize(), 0.01f);
    }

    @Test
    public void countriesListsServersCountries() {
        CountriesActivity countries = countries();
        // Three rows are expected from the countries the server lists.
        assertEquals(3, items(countries, R.id.listCountries));
        assertEquals("СССР", text(row(countries, R.id.listCountries, 0).findViewById(R.id.textCountry)));
        assertEquals(app.getString(R.string.title_countries), text(countries.findViewById(R.id.textViewTitleActivity)));
    }

    @Test
    public void tappedCountryListsItsTanksWithGalleryOnlyWhereThereArePhotos() {
        TanksActivity tanks = tanksOf(0);
        assertEquals("СССР", text(tanks.findViewById(R.id.textViewTitleActivity2)));
        assertEquals(2, items(tanks, R.id.listTanks));
        View t34 = row(tanks, R.id.listTanks, 0), is2 = row(tanks, R.id.listTanks, 1);
        assertEquals("Т-34", text(t34.findViewById(R.id.textTank)));
        // The gallery icon is expected to be enabled only for a tank whose photos flag is true,
        // and ИС-2 has none.
        assertTrue(t34.findViewById(R.id.imageGalleryTank).isEnabled());
        assertEquals("ИС-2", text(is2.findViewById(R.id.textTank)));
        assertFalse(is2.findViewById(R.id.imageGalleryTank).isEnabled());
    }

    @Test
    public void tappedTankShowsDescriptionAtFontSize() {
        // Stored as a string, as the font ListPreference keeps it, and committed before the
        // screens are built, so the description is expected at 20 rather than the default 17.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("setting_font_size", "20").commit();
        TanksActivity tanks = tanksOf(1);
        row(tanks, R.id.listTanks, 0).performClick();
        DescriptionTankActivity description = next(tanks);
        TextView text = description.findViewById(R.id.textDescriptionTank);
        waitFor(() -> text.getText().length() > 0);
        // trim ignores any whitespace around the rendered description.
        assertEquals("Тигр I — немецкий тяжёлый танк.", text.getText().toString().trim());
        assertTextAtFontSize(20, text);
        // The tank's title is carried to the description screen as its subtitle.
        assertEquals("Тигр I", text(description.findViewById(R.id.textViewTitleActivity2)));
    }

    @Test
    public void galleryShowsTanksPhotosInThreeColumns() {
        GridViewActivity gallery = galleryOf(1, 0);
        assertEquals(3, items(gallery, R.id.grid_view));
        assertEquals(3, ((GridView) gallery.findViewById(R.id.grid_view)).getNumColumns());
        assertEquals("Тигр I", text(gallery.findViewById(R.id.textViewTitleActivity)));
    }

    @Test
    public void tappedPhotoOpensSliderAtThatPhoto() {
        GridViewActivity gallery = galleryOf(1, 0);
        // Clicking position 2 should open the slider on that photo, so the current item checked
        // below is 2, not 0.
        row(gallery, R.id.grid_view, 2).performClick();
        ImagesSliderActivity slider = next(gallery);
        ViewPager pager = slider.findViewById(R.id.view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(2, pager.getCurrentItem());
        assertEquals("Тигр I", text(slider.findViewById(R.id.textViewTitleActivity)));
        assertEquals(View.VISIBLE, slider.findViewById(R.id.topPanelImageSlider).getVisibility());
    }

    @Test
    public void sliderHidesPanelsInLandscape() {
        // The landscape qualifier is added before any screen is built, so every activity in this
        // test starts in landscape.
        RuntimeEnvironment.setQualifiers("+land");
        GridViewActivity gallery = galleryOf(2, 0);
        row(gallery, R.id.grid_view, 0).performClick();
        ImagesSliderActivity slider = next(gallery);
        assertEquals(View.GONE, slider.findViewById(R.id.topPanelImageSlider).getVisibility());
        assertEquals(View.GONE, slider.findViewById(R.id.textViewPager).getVisibility());
    }

    @Test
    public void tappedArticleShowsItsText() {
        MainActivity main = launch();
        main.findViewById(R.id.buttonArticles).performClick();
        ArticlesActivity articles = next(main);
        assertEquals(2, items(articles, R.id.listArticles));
        row(articles, R.id.listArticles, 1).performClick();
        DescriptionArticleActivity article = next(articles);
        TextView text = article.findViewById(R.id.textDescriptionArticle);
        waitFor(() -> text.getText().length() > 0);
        assertEquals("Танковые армии решали исход сражений.", text.getText().toString().trim());
        // No font setting is stored in this test, so the default of 17 is expected.
        assertTextAtFontSize(17, text);
        assertEquals("Танки Второй мировой", text(article.findViewById(R.id.textViewTitleActivity2)));
    }

    @Test
    public void updatedTanksButtonOpensListWithCountAndPluralWord() {
        MainActivity main = launch();
        View update = main.findViewById(R.id.buttonUpdateTanks);
        waitFor(() -> update.getVisibility() == View.VISIBLE);
        update.performClick();
        UpdatedTanksActivity updated = next(main);
        // Three rows are expected, the same count the update button showed.
        assertEquals(3, items(updated, R.id.listUpdatedTanks));
        TextView subtitle = updated.findViewById(R.id.textViewTitleActivity2);
        // The subtitle is the count, a space and the plural word chosen for it; 3 takes
        // small_tanks.
        assertEquals("3 " + app.getString(R.string.small_tanks), subtitle.getText().toString());

        List<Entity> five = new ArrayList<Entity>();
        // Five local Tank objects replace the list through setUIData, without any request, to
        // reach the other plural form: 5 takes many_tanks.
        for (int i = 0; i < 5; i++) five.add(new Tank("" + i, "T" + i, "", "", true, false));
        updated.setUIData(five);
        assertEquals("5 " + app.getString(R.string.many_tanks), subtitle.getText().toString());
    }
}
