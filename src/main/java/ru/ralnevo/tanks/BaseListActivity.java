/*
 * Shared base for the app's screens: it applies the saved orientation on every resume, wires the
 * top panel's back, search and menu buttons, and sends search text to SearchActivity. Subclasses
 * call bindControlsTopPanel after setContentView, supply their title and icon through the two
 * abstract hooks, and fill their content in setUIData. Search state lives in isFocusEditSearch,
 * which the field's focus listener sets and onBackPressed reads, and in hackEnterKey, which
 * filters the paired Enter events.
 */
package ru.ralnevo.tanks;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import ru.ralnevo.MyApp;
import ru.ralnevo.helper.Preferences;
import ru.ralnevo.helper.Utils;
import ru.ralnevo.model.Entity;

public abstract class BaseListActivity extends Activity implements
        View.OnClickListener {
    /**
     * Mirrors the search field's focus; when true, Back closes the search field instead of the
     * screen.
     */
    protected boolean isFocusEditSearch = false;
    /**
     * Counts every key event the search field delivers, not only Enter; its parity decides whether
     * an Enter starts a search.
     */
    protected int hackEnterKey = 0;

    protected static final int DIALOG_MENU = 1100;
    /**
     * Empty until showMenu fills it with two entries on older platforms; the order of those
     * entries must match the indexes 0 and 1 in the dialog's switch.
     */
    String[] itemsMenu = {};

    @Override
    protected void onResume() {
        super.onResume();
        // Preference values: 0 follows the user's rotation setting, 1 locks landscape and 2 locks
        // portrait; any other value leaves the current request unchanged.
        final int orientation = Preferences.getOrientation(this);
        switch (orientation) {
            case 0:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                break;
            case 1:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            case 2:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
        }
    }

    protected abstract void setIconForTopPanel();

    protected abstract void setTitleForTopPanel();

    /**
     * Must run after setContentView: without the top panel in the layout, findViewById returns
     * null and the listener calls below throw.
     */
    public void bindControlsTopPanel() {
        ImageButton btnBack = (ImageButton) findViewById(R.id.imageButtonBack);
        btnBack.setOnClickListener(this);
        ImageButton btnSearch = (ImageButton) findViewById(R.id.imageSearch);
        btnSearch.setOnClickListener(this);
        ImageButton btnMenu = (ImageButton) findViewById(R.id.imageMenu);
        btnMenu.setOnClickListener(this);

        // при нажатии на ентер запускаем поиск
        final EditText editSearch = (EditText) findViewById(R.id.editSearch);
        editSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean result = false;
                // ентер приходит дважды (нажатие и отпускание), поиск только на нечётное событие
                hackEnterKey++;
                // Example: Enter down makes the count 1 and searches, Enter up makes it 2 and is
                // only consumed; any other key in between shifts the parity. Returning true for
                // both Enter events keeps them from the field's default handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER && hackEnterKey % 2 == 1) {
                    // search string
                    search(editSearch.getText().toString());
                    result = true;
                } else if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    result = true;
                }
                return result;
            }
        });

        // отслеживаем поле ввода в фокусе или нет
        editSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                isFocusEditSearch = hasFocus;
            }
        });

        // Any exception from the subclass icon or title hooks is caught and handed to the
        // application object's IfRestart, so it does not escape this method.
        try {
            setIconForTopPanel();
            setTitleForTopPanel();
        } catch (Exception e) {
            ((MyApp) getApplicationContext()).IfRestart(null);
        }
    }

    /**
     * @return вернет картинку фона для активити
     */
    public int getBackground() {
        List<Integer> portraitBackgrounds;
        List<Integer> landscapeBackgrounds;
        portraitBackgrounds = new ArrayList<Integer>();
        portraitBackgrounds.add(R.drawable.w_1);
        portraitBackgrounds.add(R.drawable.w_2);
        portraitBackgrounds.add(R.drawable.w_3);
        portraitBackgrounds.add(R.drawable.w_4);

        landscapeBackgrounds = new ArrayList<Integer>();
        landscapeBackgrounds.add(R.drawable.w_1h);
        landscapeBackgrounds.add(R.drawable.w_2h);
        landscapeBackgrounds.add(R.drawable.w_3h);
        landscapeBackgrounds.add(R.drawable.w_4h);

        Random rand = new Random();
        // nextInt(4) yields 0 to 3, one index for each drawable in a list, so both lists must keep
        // exactly four entries. Example: 2 picks w_3 in portrait and w_3h otherwise.
        int number = rand.nextInt(4);
        // Any orientation other than portrait, including undefined, uses the landscape set.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
            return portraitBackgrounds.get(number);
        else
            return landscapeBackgrounds.get(number);
    }

    @Override
    public void onClick(View view) {
        // View ids other than the three panel buttons are ignored; a subclass that overrides
        // onClick replaces this dispatch entirely.
        switch (view.getId()) {
            case R.id.imageButtonBack:
                finish();
                break;
            case R.id.imageSearch:
                clickOnImageSearch();
                break;
            case R.id.imageMenu:
                showMenu(view);
                break;
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void showMenu(View v)
    {
        // PopupMenu exists only from Honeycomb on. Older devices get an AlertDialog list with the
        // same two choices, handled by position instead of by menu id.
        if (((MyApp) getApplicationContext()).getApiVersion() >= Build.VERSION_CODES.HONEYCOMB) {
            PopupMenu popup = new PopupMenu(BaseListActivity.this, v);
            popup.getMenuInflater().inflate(R.menu.popup_settings_menu, popup.getMenu());
            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    ItemMenuClick(item);
                    return true;
                }
            });
            popup.show();
        } else {
            itemsMenu = new String[2];

            itemsMenu[0] = getString(R.string.titleMenuSetting);
            itemsMenu[1] = getString(R.string.titleMenuAbout);

            AlertDialog.Builder bMenu = new AlertDialog.Builder(BaseListActivity.this);
            bMenu.setTitle(R.string.items);
            bMenu.setItems(itemsMenu, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent;
                    switch (which) {
                        case 0:
                            intent = new Intent(BaseListActivity.this, SettingsActivity.class);
                            startActivity(intent);
                            break;
                        case 1:
                            intent = new Intent(BaseListActivity.this, AboutActivity.class);
                            startActivity(intent);
                            break;
                    }
                }
            });

            AlertDialog aMenu = bMenu.create();
            aMenu.show();
        }
    }

    protected void clickOnImageSearch() {

        EditText searchEdit = (EditText) findViewById(R.id.editSearch);
        // The search button has two roles: the first click reveals the field, shows the keyboard
        // and hides the title and icon; a click while the field is visible runs the search.
        if (searchEdit.getVisibility() == View.VISIBLE) {
            search(searchEdit.getText().toString());
        } else {
            searchEdit.setVisibility(View.VISIBLE);
            searchEdit.requestFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(searchEdit, InputMethodManager.SHOW_IMPLICIT);
            TextView title = (TextView) findViewById(R.id.textViewTitleActivity);
            title.setVisibility(View.GONE);
            ImageView imageView = (ImageView) findViewById(R.id.imageIconActivity);
            imageView.setVisibility(View.GONE);

        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an active search, hiding the keyboard and restoring the title and
        // icon; it finishes the screen only when the field has no focus.
        if (isFocusEditSearch) {
            EditText searchEdit = (EditText) findViewById(R.id.editSearch);
            searchEdit.setVisibility(View.GONE);
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);

            TextView title = (TextView) findViewById(R.id.textViewTitleActivity);
            title.setVisibility(View.VISIBLE);
            ImageView imageView = (ImageView) findViewById(R.id.imageIconActivity);
            imageView.setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
        }

    }

    /**
     * Handles PopupMenu choices by menu id; ids not listed do nothing.
     */
    protected void ItemMenuClick(MenuItem item) {
        Intent intent;
        switch (item.getItemId()) {
            case R.id.menu_item_settings:
                intent = new Intent(this, SettingsActivity.class);
                startActivity(intent);
                break;
            case R.id.menu_item_about:
                intent = new Intent(this, AboutActivity.class);
                startActivity(intent);
                break;
        }
    }

    protected void search(String searchStr) {
        // The network check comes first, so offline input is never length-checked or sent on.
        if (!Utils.isOnline(this)) {
            Utils.showDialog(
                    this,
                    getString(R.string.error),
                    getString(R.string.no_network),
                    getString(R.string.close)
            );
            return;
        }
        // Accepts 2 to 50 characters inclusive. "a" gets the too-short toast and 51 characters get
        // the too-long one. Only valid text resets the panel and opens SearchActivity, with the
        // text under the extra key search_query.
        if (searchStr.length() < 2) {
            Toast.makeText(getApplicationContext(),
                    getString(R.string.search_str_short),
                    Toast.LENGTH_LONG).show();
        } else if (searchStr.length() > 50) {
            Toast.makeText(getApplicationContext(),
                    getString(R.string.search_str_long),
                    Toast.LENGTH_LONG).show();
        } else {
            EditText searchEdit = (EditText) findViewById(R.id.editSearch);
            // The panel is restored before leaving, so coming back to this screen shows the title
            // and icon rather than the search field.
            searchEdit.setVisibility(View.GONE);

            TextView title = (TextView) findViewById(R.id.textViewTitleActivity);
            title.setVisibility(View.VISIBLE);
            ImageView image = (ImageView) findViewById(R.id.imageIconActivity);
            image.setVisibility(View.VISIBLE);

            // открыть окно результатов поиска
            Intent intent = new Intent(this, SearchActivity.class);
            intent.putExtra("search_query", searchStr);
            startActivity(intent);
        }

    }

    /**
     * Отобразить данные на окне ответа
     */
    public abstract void setUIData(List<Entity> data);
}
