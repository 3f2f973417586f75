/*
 * Lists the tanks of the country currently selected in MyApp. onResume checks the network and,
 * when online, asks Controller for the tanks of that country's id using a TanksConverter.
 * setUIData replaces the list adapter and restores the scroll position that onPause saved in
 * MyApp, so returning from a tank screen keeps the user's place. The top panel shows the country's
 * image and title.
 */
package ru.ralnevo.tanks;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;

import java.util.List;

import ru.ralnevo.MyApp;
import ru.ralnevo.controller.Controller;
import ru.ralnevo.controls.ListViewTanks;
import ru.ralnevo.helper.Converter;
import ru.ralnevo.helper.TanksConverter;
import ru.ralnevo.helper.Utils;
import ru.ralnevo.model.Country;
import ru.ralnevo.model.Entity;

public class TanksActivity extends BaseListActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tanks);

        MobileAds.initialize(getApplicationContext(), getString(R.string.id_admob));

        AdView mAdView = (AdView) findViewById(R.id.adView9);
        AdRequest adRequest = new AdRequest.Builder().build();

        mAdView.loadAd(adRequest);

        bindControlsTopPanel();
	}

	@Override
    protected void onResume() {
        super.onResume();

        if (!Utils.isOnline(this))
        {
        	Utils.showDialog(this, getString(R.string.error), getString(R.string.no_network), getString(R.string.close));
        }
        else
        {
        	Converter converter = new TanksConverter();
        	MyApp appState = ((MyApp)getApplicationContext());
        	// getCurrentCountry() must be non-null here, or the id lookup throws.
        	Country CurrentCountry = appState.getCurrentCountry();

        	Controller.getTanks(this, converter, CurrentCountry.getId());
        }
      }
    
    @Override
    public void onPause()
    {
        super.onPause();

        ListView list = (ListView) findViewById(R.id.listTanks);
        int savedPosition = list.getFirstVisiblePosition();
        View v = list.getChildAt(0);
        // getTop can be negative when the first row is partly scrolled off; an empty list stores
        // 0.
        int top = (v == null) ? 0 : (v.getTop());

        ((MyApp)getApplicationContext()).setListTanksPosition(savedPosition);
        ((MyApp)getApplicationContext()).setListTanksTop(top);
    }
    
    @Override
    public void setUIData(List<Entity> data) {
        ListView listViewTanks = (ListView)findViewById(R.id.listTanks);
        // Clears the old rows before the new adapter replaces them.
        listViewTanks.removeAllViewsInLayout();
        ListViewTanks adapter = new ListViewTanks(this, data);
        listViewTanks.setAdapter(adapter);
        // For example, a saved position 12 and top -40 puts row 12 forty pixels above the list's
        // top edge, as when the user left.
        listViewTanks.setSelectionFromTop(((MyApp)getApplicationContext()).getListTanksPosition(), ((MyApp)getApplicationContext()).getListTanksTop());
    }

	@Override
	protected void setIconForTopPanel() {
		MyApp appState = ((MyApp)getApplicationContext());
		// Same current country that onResume uses, so the icon and title match the loaded list.
		Country cc = appState.getCurrentCountry();

		final ImageView iv = (ImageView)findViewById(R.id.imageIconActivity);


		UrlImageViewHelper.setUrlDrawable(iv, cc.getUrlImage());
	}
	
    @Override
    protected void setTitleForTopPanel() {
        ((TextView)findViewById(R.id.textViewTitleActivity)).setText(getString(R.string.title_tanks));
        MyApp appState = ((MyApp)getApplicationContext());
        Country cc = appState.getCurrentCountry();
        TextView titleActivity = (TextView)findViewById(R.id.textViewTitleActivity2);
        titleActivity.setText(cc.getTitle());
    }
}
