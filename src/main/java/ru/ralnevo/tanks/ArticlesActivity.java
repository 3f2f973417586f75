/*
 * Shows the list of articles with a banner ad and the shared top panel. Each onResume sets a
 * random background. When the device is online it asks Controller.getArticles for the data with a
 * fresh ArticleConverter; when offline it only shows an error dialog. setUIData builds a
 * ListViewArticles adapter over the entities and restores the scroll position that onPause saved
 * into the application object, so the list reopens where the user left it.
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
import ru.ralnevo.controls.ListViewArticles;
import ru.ralnevo.helper.ArticleConverter;
import ru.ralnevo.helper.Converter;
import ru.ralnevo.helper.Utils;
import ru.ralnevo.model.Entity;

public class ArticlesActivity extends BaseListActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_articles);
        // The Mobile Ads SDK is initialised and the banner requested once per creation.
        // bindControlsTopPanel must come after setContentView, because it looks up views in this
        // layout.
        MobileAds.initialize(getApplicationContext(), getString(R.string.id_admob));
        AdView mAdView = (AdView) findViewById(R.id.adView1);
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
            // A new converter is made on every resume, so the list is requested again each time
            // the screen returns to the foreground.
            Converter converter = new ArticleConverter();
            Controller.getArticles(this, converter);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Both the index of the first visible row and its pixel offset are saved; with only the
        // index, a partly scrolled row would snap to the top. Example: if row 5 is first with its
        // top at -30 px, 5 and -30 are stored.
        ListView listView = (ListView) findViewById(R.id.listArticles);
        int mFirstVisiblePosition = listView.getFirstVisiblePosition();
        View firstItemView = listView.getChildAt(0);
        // An empty list has no child at index 0, so the offset stays 0.
        int mFirstVisibleTop = 0;
        if (firstItemView != null) {
            mFirstVisibleTop = firstItemView.getTop();
        }

        ((MyApp) getApplicationContext()).setListArticlesPosition(mFirstVisiblePosition);
        ((MyApp) getApplicationContext()).setListArticlesTop(mFirstVisibleTop);
    }

    @Override
    protected void setTitleForTopPanel() {
        TextView titleActivity = (TextView) findViewById(R.id.textViewTitleActivity);
        titleActivity.setText(getString(R.string.title_aticles));
        TextView titleActivity2 = (TextView) findViewById(R.id.textViewTitleActivity2);
        titleActivity2.setText(getString(R.string.app_name));
    }

    @Override
    protected void setIconForTopPanel() {
    }

    @Override
    public void setUIData(List<Entity> data) {

        ListView listViewArticles = (ListView) findViewById(R.id.listArticles);
        listViewArticles.removeAllViewsInLayout();
        // создание адаптера
        ListViewArticles listViewArticlesAdapter = new ListViewArticles(this, data);

        // настраиваем список

        listViewArticles.setAdapter(listViewArticlesAdapter);
        // This runs after setAdapter, because the saved index refers to rows of the new adapter.
        listViewArticles.setSelectionFromTop(((MyApp) getApplicationContext()).getListArticlesPosition(), ((MyApp) getApplicationContext()).getListArticlesTop());
    }
}
