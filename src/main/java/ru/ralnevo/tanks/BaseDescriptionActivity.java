/*
 * Base for description screens: after the base orientation handling, onResume shows an error
 * dialog when offline, but it does not stop subclasses from continuing their own onResume work.
 */
package ru.ralnevo.tanks;

import ru.ralnevo.helper.Utils;

public abstract class BaseDescriptionActivity extends BaseListActivity {

    @Override
    protected void onResume() {
        super.onResume();

        if (!Utils.isOnline(this)) {
            Utils.showDialog(
                    this,
                    getString(R.string.error),
                    getString(R.string.no_network),
                    getString(R.string.close)
            );
        }
    }

}
