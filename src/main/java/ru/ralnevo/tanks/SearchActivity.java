/*
 * Searches tanks for the query passed in the launching intent and shows either a result list or an
 * empty-result message. onResume checks the network and, when online, sends the URL-encoded query
 * through Controller with a TanksConverter. setUIData fills the list and restores the scroll
 * position that onPause saved in MyApp. That position is kept in the application object and not
 * tied to any one query.
 */
package ru.ralnevo.tanks;

import android.content.Intent;
import android.net.Uri;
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
import ru.ralnevo.controls.ListViewSearch;
import ru.ralnevo.helper.Converter;
import ru.ralnevo.helper.TanksConverter;
import ru.ralnevo.helper.Utils;
import ru.ralnevo.model.Entity;

public class SearchActivity extends BaseListActivity {

	public static final String PARAM_SEARCH_QUERY = "search_query";
	/**
	 * Overwritten in onCreate by getStringExtra, which gives null when the extra is missing.
	 */
	protected String SearchQuery = "lada";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        MobileAds.initialize(getApplicationContext(), getString(R.string.id_admob));

        AdView mAdView = (AdView) findViewById(R.id.adView8);
        AdRequest adRequest = new AdRequest.Builder().build();

        mAdView.loadAd(adRequest);

        Intent intent = getIntent();

        SearchQuery = intent.getStringExtra(PARAM_SEARCH_QUERY);

        bindControlsTopPanel();
	}

	@Override
    protected void onResume() {
        super.onResume();
        
        findViewById(R.id.containerSearch).setBackgroundResource(getBackground());

        if (!Utils.isOnline(this))
        {
        	Utils.showDialog(this, getString(R.string.error), getString(R.string.no_network), getString(R.string.close));
        }
        else
        {
        	Converter converter = new TanksConverter();

        	// Uri.encode escapes spaces and reserved characters, so "t 34" is sent as "t%2034".
        	Controller.search(this, converter, Uri.encode(SearchQuery));
        }
      }
    
	@Override
    public void onPause()
    {
        super.onPause();

        ListView list = (ListView) findViewById(R.id.listSearch);
        int savedPosition = list.getFirstVisiblePosition();
        // The first visible row's offset keeps a partly scrolled row in place when restored; with
        // no children v is null and the offset is 0.
        View v = list.getChildAt(0);
        int top = (v == null) ? 0 : (v.getTop());

        ((MyApp)getApplicationContext()).setListSearchPosition(savedPosition);
        ((MyApp)getApplicationContext()).setListSearchTop(top);
    }
	
	@Override
	protected void setIconForTopPanel() {
		
	}

    @Override
    protected void setTitleForTopPanel() {
        ((TextView)findViewById(R.id.textViewTitleActivity)).setText(getString(R.string.title_search));
        TextView titleActivity = (TextView)findViewById(R.id.textViewTitleActivity2);
        // Builds a title like resultSearch followed by the query in quotes, for example
        // resultSearch + " \"tiger\"".
        titleActivity.setText(getString(R.string.resultSearch) + " \"" + SearchQuery + '"');
    }

    @Override
    public void setUIData(List<Entity> data) {
        ListView listViewSearch = (ListView)findViewById(R.id.listSearch);
        TextView textSearchResult = (TextView) findViewById(R.id.textSearchResult);
        // Both views are reset first so an earlier empty result does not stay on screen after a
        // later non-empty one.
        textSearchResult.setVisibility(View.GONE);
        listViewSearch.setVisibility(View.VISIBLE);

        if (data.size() == 0)
        {
        	textSearchResult.setText(getString(R.string.result_search_empty));
            textSearchResult.setVisibility(View.VISIBLE);
            
            listViewSearch.setVisibility(View.GONE);
        }
        else
        {
        	// Clears the old rows before the new adapter is attached.
        	listViewSearch.removeAllViewsInLayout();
            ListViewSearch adapter = new ListViewSearch(this, data);
        	listViewSearch.setAdapter(adapter);
        	// Restores the saved scroll only after the adapter is set, since the list needs rows
        	// to scroll to.
        	listViewSearch.setSelectionFromTop(((MyApp)getApplicationContext()).getListSearchPosition(), ((MyApp)getApplicationContext()).getListSearchTop());
        }
    }
}
