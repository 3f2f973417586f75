/*
 * Shows the list of updated tanks under a banner ad, and asks the Controller for fresh data with a
 * TanksConverter on each resume when the device is online. The list is filled in setUIData.
 * onPause stores the first visible row and its pixel offset in MyApp, and setUIData restores them
 * after building a new adapter, so the scroll position survives leaving the screen.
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
import ru.ralnevo.controls.ListViewTanks;
import ru.ralnevo.helper.Converter;
import ru.ralnevo.helper.TanksConverter;
import ru.ralnevo.helper.Utils;
import ru.ralnevo.model.Entity;

public class UpdatedTanksActivity extends BaseListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_updated_tanks);
        // admob
        MobileAds.initialize(getApplicationContext(), getString(R.string.id_admob));
        AdView mAdView = (AdView) findViewById(R.id.adView10);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        bindControlsTopPanel();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // задаем цвет фона
        findViewById(R.id.container1).setBackgroundResource(getBackground());
        if (!Utils.isOnline(this)) {
            Utils.showDialog (this, getString(R.string.error), getString(R.string.no_network), getString(R.string.close));
        } else {
            Converter converter = new TanksConverter();
            // The request is skipped when offline, so the list keeps whatever it showed before.
            Controller.getUpdatedTanks(this, converter);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // позиция и сдвиг списка
        ListView list = (ListView)findViewById(R.id.listUpdatedTanks);
        int index = list.getFirstVisiblePosition();
        View v = list.getChildAt(0);
        // The first child's top is the pixel offset of a partly scrolled row; an empty list has no
        // child, so 0 is stored.
        int top = (v==null) ? 0 : v.getTop();
        ((MyApp)getApplicationContext()).setListUpdatedTanksPosition(index);
        ((MyApp)getApplicationContext()).setListUpdatedTanksTop(top);
    }

    /**
     * Left empty, so this screen sets no icon on the top panel.
     */
    @Override
    protected void setIconForTopPanel() {
    }

    @Override
    protected void setTitleForTopPanel() {
        ((TextView)findViewById(R.id.textViewTitleActivity)).setText(getString(R.string.title_updated_tanks));
    }

    @Override
    public void setUIData(List<Entity>  data) {
        // заполняем список
        ListView listViewTanks = (ListView)findViewById(R.id.listUpdatedTanks);
        listViewTanks.removeAllViewsInLayout();
        ListViewTanks adapter  =  new  ListViewTanks(this, data);
        listViewTanks.setAdapter(adapter);
        // Restores the saved scroll position; for example, index 5 with top -20 places row 5
        // twenty pixels above the list's top edge.
        listViewTanks.setSelectionFromTop(((MyApp) getApplicationContext()).getListUpdatedTanksPosition(), ((MyApp) getApplicationContext()).getListUpdatedTanksTop());
        // заполняем кол-во танков
        TextView titleActivity = (TextView) findViewById(R.id.textViewTitleActivity2);
        // The many_tanks string is used only above 4 entries, so 4 gives small_tanks and 5 gives
        // many_tanks.
        String s = data.size() > 4 ? getString(R.string.many_tanks) : getString(R.string.small_tanks);
        titleActivity.setText(data.size() + " " +s);
    }

}
