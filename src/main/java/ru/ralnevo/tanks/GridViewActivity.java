/*
 * Shows the current tank's photos as a grid of thumbnails. onCreate reads the screen title from
 * the launching intent. onResume checks the network and, when online, asks Controller for the
 * photos of the tank held in MyApp. setUIData turns the Photo entities into a list of
 * original-image URLs, stores that list in MyApp, then sizes the grid and attaches an adapter.
 * ImagesSliderActivity later reads the same list from MyApp, so the list's order sets which photo
 * each grid position maps to.
 */
package ru.ralnevo.tanks;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.List;

import ru.ralnevo.MyApp;
import ru.ralnevo.controller.Controller;
import ru.ralnevo.controls.GridViewImageAdapter;
import ru.ralnevo.helper.AppConstant;
import ru.ralnevo.helper.Converter;
import ru.ralnevo.helper.PhotosConverter;
import ru.ralnevo.helper.Utils;
import ru.ralnevo.model.Entity;
import ru.ralnevo.model.Photo;

/**
 * Activity that displays the Grid View with images
 *
 */
public class GridViewActivity extends BaseListActivity {

	/**
	 * Intent extra key the caller sets with the title; ImagesSliderActivity uses a different key
	 * string.
	 */
	public static final String TITLE_ACTIVITY = "title_activity"; 
	/**
	 * Pixel width of one column, computed in InitializeGridLayout and handed to the adapter for
	 * its cells.
	 */
	private int columnWidth;
	private GridViewImageAdapter adapter;
	private GridView gridView;
	protected String Title = "";
	private Utils utils;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid_view);

        MobileAds.initialize(getApplicationContext(), getString(R.string.id_admob));

        AdView mAdView = (AdView) findViewById(R.id.adView5);
        AdRequest adRequest = new AdRequest.Builder().build();

        mAdView.loadAd(adRequest);

        Intent intent = getIntent();
        // getStringExtra returns null when the extra is missing, replacing the empty default.
        Title = intent.getStringExtra(TITLE_ACTIVITY);

        bindControlsTopPanel();
	}
	
	// Three columns with a 4dp padding around and between them
	private void InitializeGridLayout() {
		// Converts the padding from dp to pixels for the current screen density.
		float padding = TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, AppConstant.GRID_PADDING,
				getResources().getDisplayMetrics());
		// Subtracts four paddings from the screen width, the two outer edges plus the two gaps
		// between three columns, then splits the rest evenly; for example a 1080 px screen with 8
		// px padding gives (1080 - 32) / 3 = 349 px after truncation.
		columnWidth = (int) ((utils.getScreenWidth() - (4.0f * padding)) / AppConstant.NUM_OF_COLUMNS);
		gridView.setNumColumns(AppConstant.NUM_OF_COLUMNS);

		gridView.setColumnWidth(columnWidth);
		// NO_STRETCH keeps each column at the computed width instead of letting the grid widen it.
		gridView.setStretchMode(GridView.NO_STRETCH);
		gridView.setPadding((int) padding, (int) padding, (int) padding,
				(int) padding);
		gridView.setHorizontalSpacing((int) padding);
		gridView.setVerticalSpacing((int) padding);
	}
	
	@Override
    protected void onResume() {
        super.onResume();

        // When offline only a dialog is shown and no request is made, so the grid keeps whatever
        // it showed before.
        if (!Utils.isOnline(this))
        {
        	Utils.showDialog(this, getString(R.string.error), getString(R.string.no_network), getString(R.string.close));
        }
        else
        {
        	MyApp appState = ((MyApp)getApplicationContext());
        	Converter converter = new PhotosConverter();

        	Controller.getPhotos(this, converter, appState.getCurrentTank().getId());
        }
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
    	// The URLs keep the order of the received entities, so grid position i and list index i
    	// refer to the same photo.
    	List<String> photos = new ArrayList<String>();
    	for (int i = 0; i < data.size(); i++)
    	{
        	photos.add(((Photo)data.get(i)).getImage_original());
    	}
    	
    	MyApp app = ((MyApp)getApplicationContext());
    	// Shared with ImagesSliderActivity, which pages through this exact list.
    	app.setCurrentPhotos(photos);
    	
    	gridView = (GridView) findViewById(R.id.grid_view);
    	
		// utils and gridView must both be set before InitializeGridLayout, which reads them.
		utils = new Utils(this);

		// Initializing Grid View
		InitializeGridLayout();

		// Gridview adapter
		adapter = new GridViewImageAdapter(this, photos, columnWidth, Title);

		// setting grid view adapter
		gridView.setAdapter(adapter);
	}
}
