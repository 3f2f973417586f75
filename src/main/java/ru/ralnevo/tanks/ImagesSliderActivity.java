/*
 * Shows the photo list stored in MyApp as full-screen pages that can be swiped, starting at the
 * position given in the launching intent. onCreate reads the title and start position, binds the
 * top panel, and attaches a FullScreenImageAdapter over app.getCurrentPhotos(). No data is loaded
 * here, so setUIData does nothing. onResume reapplies the background and, when online, shows the
 * top panel and pager text only in portrait.
 */
package ru.ralnevo.tanks;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.List;

import ru.ralnevo.MyApp;
import ru.ralnevo.controls.FullScreenImageAdapter;
import ru.ralnevo.helper.Utils;
import ru.ralnevo.model.Entity;

public class ImagesSliderActivity extends BaseListActivity {

	/**
	 * This key string differs from GridViewActivity.TITLE_ACTIVITY, so callers must use this
	 * constant.
	 */
	public static final String TITLE_ACTIVITY = "title_cativity"; 
	public static final String POSITION_ACTIVITY = "position_cativity"; 

	private Utils utils;
	private FullScreenImageAdapter adapter;
	private ViewPager viewPager;
	private int position;
	protected String Title = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_slider);

        MobileAds.initialize(getApplicationContext(), getString(R.string.id_admob));

        AdView mAdView = (AdView) findViewById(R.id.adView6);
        AdRequest adRequest = new AdRequest.Builder().build();

        mAdView.loadAd(adRequest);

        Intent intent = getIntent();
        Title = intent.getStringExtra(TITLE_ACTIVITY);
        // With no extra the pager opens at the first photo, index 0.
        position = intent.getIntExtra(POSITION_ACTIVITY, 0);

        bindControlsTopPanel();
        
		MyApp app = ((MyApp)getApplicationContext());

		viewPager = (ViewPager) findViewById(R.id.view_pager);

		utils = new Utils(getApplicationContext());

		// Uses the list last stored by GridViewActivity.setUIData; the pages follow that list's
		// order.
		adapter = new FullScreenImageAdapter(this, app.getCurrentPhotos());

		viewPager.setAdapter(adapter);

		// Called after setAdapter so the pager already has pages to move to.
		viewPager.setCurrentItem(position);
	}

	@Override
	protected void setIconForTopPanel() {
    	findViewById(R.id.imageIconActivity).setVisibility(View.GONE);
	}

    @Override
    protected void setTitleForTopPanel() {
    	((TextView)findViewById(R.id.textViewTitleActivity)).setTypeface(null, Typeface.NORMAL);
    	((TextView)findViewById(R.id.textViewTitleActivity)).setText(Title);
        findViewById(R.id.textViewTitleActivity2).setVisibility(View.GONE);
    }

	@Override
	public void setUIData(List<Entity> data) {
	}

	@Override
    protected void onResume() {
        super.onResume();
        
        // Applied on every resume so the background follows the current setting.
        findViewById(R.id.container1).setBackgroundResource(getBackground());
        
        // When offline the panel visibility is left as it was.
        if (!Utils.isOnline(this))
        {
        	Utils.showDialog(this, getString(R.string.error), getString(R.string.no_network), getString(R.string.close));
        }
        else
        {
        	// Panels are shown only in portrait orientation
        	turnVisibilityPanels((getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) ? View.GONE: View.VISIBLE);
        }
	}
	
	/**
	 * Shows or hides the top panel and the pager text together, taking View.VISIBLE or View.GONE.
	 */
	protected void turnVisibilityPanels(int val)
	{
        findViewById(R.id.topPanelImageSlider).setVisibility(val);
        findViewById(R.id.textViewPager).setVisibility(val);
    }
}
