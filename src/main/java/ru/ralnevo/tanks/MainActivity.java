/*
 * Start screen of the app. On each create it raises a stored launch counter and asks for a store
 * review when the counter hits a multiple of MySettings.COUNT_STARTS_FOR_REVIEW and the review
 * flag is still 0. Both positive answers to that dialog set the flag to 100, which stops the
 * prompt for good. onResume loads notifications while online, and setUIData shows an update button
 * with the count of updated tanks. Buttons lead to the countries and articles screens.
 */
package ru.ralnevo.tanks;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.List;

import ru.ralnevo.MyApp;
import ru.ralnevo.controller.Controller;
import ru.ralnevo.helper.Converter;
import ru.ralnevo.helper.MySettings;
import ru.ralnevo.helper.NotificationsConverter;
import ru.ralnevo.helper.Utils;
import ru.ralnevo.model.Entity;
import ru.ralnevo.model.Notification;

public class MainActivity extends BaseListActivity {

	/**
	 * Dialog id passed to showDialog and matched in onCreateDialog.
	 */
	public static final int DIALOG_PLEASE_REVIEW  = 106;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        MobileAds.initialize(getApplicationContext(), getString(R.string.id_admob));

        AdView mAdView = (AdView) findViewById(R.id.adView7);
        AdRequest adRequest = new AdRequest.Builder().build();

        mAdView.loadAd(adRequest);

        // Defaults are written before the start counter and review flag are read below.
        MySettings.setDefaultSettings(getApplicationContext());

        bindControlsTopPanel();

        int count_starts = MySettings.getCountStarts(getApplicationContext());
        // The raised count is stored before the check, so the current start is counted; for
        // example a stored 9 becomes 10, and with a step of 5 the check 10 % 5 == 0 passes.
        count_starts++;
        MySettings.setCountStarts(getApplicationContext(), count_starts);

        // Ask for a review on every fifth start until the user has answered
        if ((count_starts % MySettings.COUNT_STARTS_FOR_REVIEW) == 0 && MySettings.getShowReview(getApplicationContext()) == 0)
		{
			// The managed dialog is built through onCreateDialog the first time and the Activity
			// reuses it afterwards.
			showDialog(DIALOG_PLEASE_REVIEW);
		}
        
        
        // A non-empty page_postfix hides the articles button; its click listener is still set
        // below but cannot be reached while hidden.
        if (getString(R.string.page_postfix).length() != 0)
        {
        	findViewById(R.id.buttonArticles).setVisibility(View.GONE);
        }
        
        findViewById(R.id.buttonArticles).setOnClickListener(this);
        findViewById(R.id.buttonCountries).setOnClickListener(this);

		MyApp appState = ((MyApp)getApplicationContext());

		if (!appState.isAdPage())
		{
			appState.setAdPage(true);
		}
    }
	
    @Override
    protected Dialog onCreateDialog(int id) {
      // Any id other than DIALOG_PLEASE_REVIEW falls through to an AlertDialog with no title,
      // message or buttons.
      AlertDialog.Builder adb = new AlertDialog.Builder(this);
      switch (id) {
      case DIALOG_PLEASE_REVIEW:
	        adb.setTitle(R.string.review_title); 
	        adb.setMessage(R.string.review_message); 
	        adb.setIcon(android.R.drawable.ic_dialog_info); 
	        adb.setPositiveButton(R.string.review_review, new DialogInterface.OnClickListener() { 
	            public void onClick(DialogInterface dialog, int which) { 
	            	// Any nonzero value makes the check in onCreate fail, so the prompt never
	            	// returns.
	            	MySettings.setShowReview(getApplicationContext(), 100);
	        	    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=ru.ralnevo.tanks");
	        	    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            	    
            	    // NO_HISTORY keeps the store page out of the back stack once the user leaves
            	    // it.
            	    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
            	    startActivity(intent);
	            } 
	        }); 
	        
	        // "Later" writes nothing, so the prompt comes back at the next multiple of the start
	        // count.
	        adb.setNegativeButton(R.string.review_later, new DialogInterface.OnClickListener() { 
	            public void onClick(DialogInterface dialog, int which) { 
	            } 
	        }); 
	        
	        adb.setNeutralButton(R.string.review_never, new DialogInterface.OnClickListener() { 
	            public void onClick(DialogInterface dialog, int which) { 
	            	MySettings.setShowReview(getApplicationContext(), 100);
	            } 
	        }); 
	        break; 
      }
      return adb.create();
    }
    
    @Override
    protected void onResume() {
        super.onResume();

        findViewById(R.id.container1).setBackgroundResource(getBackground());

        if (!Utils.isOnline(this))
        {
        	Utils.showDialog(this, getString(R.string.error), getString(R.string.no_network), getString(R.string.close));
        }
        else
        {
        	Converter converter = new NotificationsConverter();

        	// Notifications are requested again on every resume while online.
        	Controller.getNotifications(this, converter);
        }
      }
    
    @Override
    public void onClick(View view) {
    	// The base handler runs first for every click; ids not listed below fall to the default
    	// case.
    	super.onClick(view);

		Intent intent;
    	switch (view.getId()) {
			case R.id.buttonCountries:
				intent = new Intent(this, CountriesActivity.class);
				startActivity(intent);
				break;

			case R.id.buttonArticles:
				intent = new Intent(this, ArticlesActivity.class);
				startActivity(intent);
				break;

			default:
				break;
		}
    }

	/**
	 * The main screen sets no icon and leaves the icon view as the layout defines it.
	 */
	@Override
	protected void setIconForTopPanel() {
		
	}

    @Override
    protected void setTitleForTopPanel() {
        ((TextView)findViewById(R.id.textViewTitleActivity)).setText(getString(R.string.title_main));
        TextView titleActivity = (TextView)findViewById(R.id.textViewTitleActivity2);
        titleActivity.setText(getString(R.string.app_name));
    }

    @Override
    public void setUIData(List<Entity> data) {
    	// Only the first entity is read and it must be a Notification; an empty list throws
    	// IndexOutOfBoundsException.
    	Notification notification = (Notification)data.get(0);

    	// A zero count leaves the button at its layout visibility; a count of 3 shows the
    	// update_tanks text followed by " 3".
    	if (notification.getCountTankUpdate() != 0)
    	{
    		Button buttonUpdate = (Button)findViewById(R.id.buttonUpdateTanks);
    		buttonUpdate.setVisibility(View.VISIBLE);
    		buttonUpdate.setText(getString(R.string.update_tanks) + " " + notification.getCountTankUpdate());

    		buttonUpdate.setOnClickListener(new View.OnClickListener() {
    			@Override
    			public void onClick(View v) {
					Intent intent = new Intent(MainActivity.this, UpdatedTanksActivity.class);
					startActivity(intent);
    			}
    		});
    	}
    }
}
