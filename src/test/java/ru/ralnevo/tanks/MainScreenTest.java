/*
 * Drives the main screen's review prompt, which depends on the start count, and its offline check.
 * startAfter seeds the stored start count, clears Robolectric's record of dialogs and then
 * launches, so each call sees only the dialogs of its own launch. The first dialog that is not a
 * progress dialog is taken as the review prompt.
 */
package ru.ralnevo.tanks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import ru.ralnevo.helper.MySettings;

/**
 * J2 review prompt, J16 offline dialog.
 */
public class MainScreenTest extends AppTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts the app with the start counter at the given value; returns the review dialog shown, if any. */
    private AlertDialog startAfter(int countStarts) {
        MySettings.setCountStarts(app, countStarts);
        ShadowDialog.reset();
        launch();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Progress dialogs come from requests and are skipped, and null means no prompt
            // appeared.
            if (!(dialog instanceof ProgressDialog)) return (AlertDialog) dialog;
        }
        return null;
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling the main looper runs what the click posted, such as starting the store intent,
        // before the test inspects it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void reviewOnFifthStartOpensStoreAndStopsPrompt() {
        AlertDialog dialog = startAfter(4);
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.review_title), shadowOf(dialog).getTitle().toString());

        click(dialog, DialogInterface.BUTTON_POSITIVE);
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=ru.ralnevo.tanks", store.getDataString());
        // Once the user has agreed, the tenth start is expected to show no prompt.
        assertNull(startAfter(9));
    }

    @Test
    public void reviewPromptComesBackAfterLaterAndNotAfterNever() {
        assertNull(startAfter(5));
        // The negative button acts as later, so the prompt returns five starts on, at start 10.
        // There the neutral button acts as never, so start 15 shows none.
        click(startAfter(4), DialogInterface.BUTTON_NEGATIVE);
        click(startAfter(9), DialogInterface.BUTTON_NEUTRAL);
        assertNull(startAfter(14));
    }

    @Test
    public void offlineShowsErrorDialogInsteadOfRequest() {
        goOffline();
        launch();
        // a request would show its progress dialog after the error dialog
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The error dialog being the last dialog shown proves no request's progress dialog
        // followed it.
        assertEquals(dialog, ShadowDialog.getLatestDialog());
        assertEquals(app.getString(R.string.no_network), shadowOf(dialog).getMessage().toString());
        assertEquals(app.getString(R.string.close), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    }
}
