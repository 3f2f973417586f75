/*
 * Shows the text of the article currently stored in the application object. onResume requests its
 * description through Controller.getDescription with the article's id and the type string
 * "article", even after the base class has shown the offline dialog. setUIData renders the first
 * returned entity as HTML at the font size from the preferences.
 */
package ru.ralnevo.tanks;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.List;

import ru.ralnevo.MyApp;
import ru.ralnevo.controller.Controller;
import ru.ralnevo.helper.Converter;
import ru.ralnevo.helper.DescriptionConverter;
import ru.ralnevo.helper.Preferences;
import ru.ralnevo.model.Description;
import ru.ralnevo.model.Entity;

public class DescriptionArticleActivity extends BaseDescriptionActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_description_article);
        MobileAds.initialize(getApplicationContext(), getString(R.string.id_admob));
        AdView mAdView = (AdView) findViewById(R.id.adView3);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        bindControlsTopPanel();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // получить глобальные переменные
        MyApp appState = ((MyApp) getApplicationContext());
        Converter converter = new DescriptionConverter();
        Controller.getDescription(this,
                converter,
                appState.getCurrentArticle().getId(),
                "article");
    }

    @Override
    protected void setTitleForTopPanel() {
        TextView titleActivity = (TextView) findViewById(R.id.textViewTitleActivity);
        titleActivity.setText(getString(R.string.title_description_article));
        // Reads the same current article as onResume, so the second heading line always matches
        // the text being loaded.
        MyApp appState = ((MyApp) getApplicationContext());
        TextView titleActivity2 = (TextView) findViewById(R.id.textViewTitleActivity2);
        titleActivity2.setText(appState.getCurrentArticle().getTitle());
    }

    @Override
    protected void setIconForTopPanel() {
    }

    @Override
    public void setUIData(List<Entity> data) {
        TextView textViewDescription = (TextView) findViewById(R.id.textDescriptionArticle);
        textViewDescription.setTextSize(Preferences.getFontSize(this));
        // Only the first entity is used, and it must be a Description; an empty list throws
        // IndexOutOfBoundsException, and another Entity type throws ClassCastException.
        textViewDescription.setText(Html.fromHtml(
                ((Description) data.get(0)).getDescription())
        );
    }
}
