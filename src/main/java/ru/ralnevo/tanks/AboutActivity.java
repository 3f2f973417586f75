/*
 * Static about screen with three buttons: one closes the screen and two hand a parsed web address
 * to whatever app handles ACTION_VIEW. It inherits the orientation handling and random background
 * from BaseListActivity. It registers itself as the listener and overrides onClick, so the base
 * back, search and menu dispatch is replaced here. No data is loaded, so setUIData and
 * setIconForTopPanel are left empty.
 */
package ru.ralnevo.tanks;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.List;

import ru.ralnevo.model.Entity;

public class AboutActivity extends BaseListActivity implements View.OnClickListener {
    private Button _btnCancel;
    private Button _btnVk;
    private Button _btnReview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        _btnCancel = (Button) findViewById(R.id.buttonAboutBack);
        _btnVk = (Button) findViewById(R.id.buttonAboutVk);
        _btnReview = (Button) findViewById(R.id.buttonAboutReview);
        _btnCancel.setOnClickListener(this);
        _btnVk.setOnClickListener(this);
        _btnReview.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view id; ids other than the three registered buttons fall
        // through and do nothing.
        switch (v.getId()) {
            case R.id.buttonAboutBack:
                finish();
                break;
            case R.id.buttonAboutVk:
                // перейти по ссылке на группу
                Uri uri = Uri.parse("http://vk.com/example_group");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                break;
            case R.id.buttonAboutReview:
                // перейти на страницу приложения в Google Play
                Uri uriReview = Uri.parse("https://play.google.com/store/apps/details?id=ru.ralnevo.tanks");
                Intent intentReview = new Intent(Intent.ACTION_VIEW, uriReview);
                // NO_HISTORY keeps the launched screen out of the back stack once the user leaves
                // it, and NEW_DOCUMENT opens it as a separate document task instead of inside this
                // one.
                intentReview.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
                        | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                startActivity(intentReview);
                break;
        }
    }

    @Override
    protected void setTitleForTopPanel() {
        // This activity's onCreate never calls bindControlsTopPanel, which is where the base class
        // runs this hook, so the title is set only if something else calls it.
        TextView titleActivity= (TextView) findViewById(R.id.textViewTitleActivity);
        titleActivity.setText(getString(R.string.title_about));
    }

    @Override
    protected void setIconForTopPanel()
    {
    }

    @Override
    public void setUIData(List<Entity> data) {
    }

    /**
     * getBackground picks at random, so the panel background may change on every resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The background lookup happens after super.onResume, so the orientation request from the
        // base class has already been made when a portrait or landscape picture is chosen.
        findViewById(R.id.container5).setBackgroundResource(getBackground());
    }
}
