/*
 * Shows the list of countries with a banner ad and the shared top panel. Each onResume sets a
 * random background. When online it asks Controller.getCountries for data through a fresh
 * CountriesConverter; when offline it only shows an error dialog. setUIData wraps the entities in
 * a ListViewCountries adapter and restores the scroll state saved by onPause. That state goes into
 * separate fields of the application object, so this list and the articles list keep their
 * positions independently.
 */
package ru.ralnevo.tanks;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.List;

import ru.ralnevo.MyApp;
import ru.ralnevo.controller.Controller;
import ru.ralnevo.controls.ListViewCountries;
import ru.ralnevo.helper.Converter;
import ru.ralnevo.helper.CountriesConverter;
import ru.ralnevo.helper.Utils;
import ru.ralnevo.model.Entity;

public class CountriesActivity extends BaseListActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_countries);
        // Ads are initialised and the banner requested once per creation; the top panel is bound
        // after setContentView so its views can be found.
        MobileAds.initialize(getApplicationContext(), getString(R.string.id_admob));
        AdView mAdView = (AdView) findViewById(R.id.adView2);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        bindControlsTopPanel();
    }

    @Override
    protected void onResume() {
        super.onResume();
        findViewById(R.id.container1).setBackgroundResource(getBackground());

        if (!Utils.isOnline(this)) {
            Utils.showDialog(
                    this,
                    getString(R.string.error),
                    getString(R.string.no_network),
                    getString(R.string.close)
            );
        } else {
            // A new request is made on every resume, so returning to this screen always reloads
            // the countries.
            Converter converter = new CountriesConverter();
            Controller.getCountries(this, converter);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Saves the first visible row and its pixel offset. Example: row 3 with its top at -12 px
        // stores 3 and -12, and setUIData scrolls back to exactly that spot.
        ListView listView = (ListView) findViewById(R.id.listCountries);
        int mFirstVisiblePosition = listView.getFirstVisiblePosition();
        View firstItemView = listView.getChildAt(0);
        // When the list has no rows yet, getChildAt(0) is null and the offset stays 0.
        int mFirstVisibleTop = 0;
        if (firstItemView != null) {
            mFirstVisibleTop = firstItemView.getTop();
        }

        ((MyApp) getApplicationContext()).setListCountriesPosition(mFirstVisiblePosition);
        ((MyApp) getApplicationContext()).setListCountriesTop(mFirstVisibleTop);
    }

    @Override
    protected void setTitleForTopPanel() {
        TextView titleActivity = (TextView) findViewById(R.id.textViewTitleActivity);
        titleActivity.setText(getString(R.string.title_countries));
        TextView titleActivity2 = (TextView) findViewById(R.id.textViewTitleActivity2);
        titleActivity2.setText(getString(R.string.app_name));
    }

    @Override
    protected void setIconForTopPanel() {
    }

    @Override
    public void setUIData(List<Entity> data) {

        ListView listViewCountries = (ListView) findViewById(R.id.listCountries);
        listViewCountries.removeAllViewsInLayout();
        // создание адаптера
        ListViewCountries listViewCountriesAdapter = new ListViewCountries(this, data);

        // настраиваем список
        listViewCountries.setAdapter(listViewCountriesAdapter);
        // Called after setAdapter, because the saved index refers to rows of the adapter just
        // attached.
        listViewCountries.setSelectionFromTop(((MyApp) getApplicationContext()).getListCountriesPosition(), ((MyApp) getApplicationContext()).getListCountriesTop());
    }
}
