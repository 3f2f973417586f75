/*
 * Shows the description of the tank currently selected in the shared MyApp object. onCreate sets
 * the layout, loads a banner ad and binds the top panel. onResume asks Controller for the
 * description on every return to the screen, passing a DescriptionConverter, the current tank's id
 * and the type string "tank". setUIData renders the first entity of the list it receives as HTML
 * and loads the tank's large image. The top-panel hooks read the same current tank for the small
 * icon and the title.
 */
package ru.ralnevo.tanks;

import android.os.Bundle;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;

import java.util.List;

import ru.ralnevo.MyApp;
import ru.ralnevo.controller.Controller;
import ru.ralnevo.helper.Converter;
import ru.ralnevo.helper.DescriptionConverter;
import ru.ralnevo.helper.Preferences;
import ru.ralnevo.model.Description;
import ru.ralnevo.model.Entity;

public class DescriptionTankActivity extends BaseDescriptionActivity  {

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_description_tank);

        MobileAds.initialize(getApplicationContext(), getString(R.string.id_admob));

        // adView4 is the ad view id in this activity's own layout, so each screen looks up a
        // different id.
        AdView mAdView = (AdView) findViewById(R.id.adView4);
        AdRequest adRequest = new AdRequest.Builder().build();

        mAdView.loadAd(adRequest);

        bindControlsTopPanel();
	}

	@Override
    protected void onResume() {
        super.onResume();

        MyApp appState = ((MyApp)getApplicationContext());
        Converter converter = new DescriptionConverter();

        // Runs on each resume, so the text is fetched again every time the screen comes back;
        // getCurrentTank() must be non-null here or the id lookup throws.
        Controller.getDescription(this, converter, appState.getCurrentTank().getId(), "tank");
    }
	
    @Override
    protected void setIconForTopPanel() {
    	MyApp appState = ((MyApp)getApplicationContext());
		final ImageView iv = (ImageView)findViewById(R.id.imageIconActivity);
        
        UrlImageViewHelper.setUrlDrawable(iv, appState.getCurrentTank().getUrlSmallImage());
    }

    @Override
    protected void setTitleForTopPanel() {
        ((TextView)findViewById(R.id.textViewTitleActivity)).setText(getString(R.string.title_description_tank));
        MyApp appState = ((MyApp)getApplicationContext());
        TextView titleActivity = (TextView)findViewById(R.id.textViewTitleActivity2);
        titleActivity.setText(appState.getCurrentTank().getTitle());
    }

    @Override
    public void setUIData(List<Entity> data) {
        TextView textViewDescription = (TextView)findViewById(R.id.textDescriptionTank);
        // Font size comes from preferences and is applied before the text, so a changed setting
        // shows on the next load.
        textViewDescription.setTextSize(Preferences.getFontSize(this));
        // Only the first entity is used and it must be a Description; an empty list throws
        // IndexOutOfBoundsException.
        textViewDescription.setText(Html.fromHtml(((Description)data.get(0)).getDescription()));

        MyApp appState = ((MyApp)getApplicationContext());
        // The large image here differs from the small one that setIconForTopPanel shows in the top
        // panel.
        UrlImageViewHelper.setUrlDrawable((ImageView)findViewById(R.id.imageViewTank), appState.getCurrentTank().getUrlImage());
    }
}
