package ru.ralnevo.tanks;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import contentserver.ContentServer;

/**
 * Runs each test against the content-server stand-in, and starts screens as the system does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected ContentServer server;

    @Before
    public void startServer() throws Exception {
        server = new ContentServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds, such as the server's answer being shown. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Creates and resumes the activity of an intent, as the system does when it is started. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T start(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the app as the launcher does. */
    protected static MainActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Opens the countries list from the main screen's button. */
    protected static CountriesActivity countries() {
        MainActivity main = launch();
        main.findViewById(R.id.buttonCountries).performClick();
        return next(main);
    }

    /** Takes the device's network away. */
    protected static void goOffline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    /** Starts the screen that the given one asked for last. */
    protected static <T extends Activity> T next(Activity from) {
        return start(shadowOf(from).getNextStartedActivity());
    }

    /** Waits for the list (or grid) of a screen to fill, and returns the number of its items. */
    protected static int items(Activity activity, int listId) {
        AdapterView<?> list = activity.findViewById(listId);
        waitFor(() -> list.getAdapter() != null);
        return list.getAdapter().getCount();
    }

    /** The view that the list's adapter makes for a row, as the list shows it. */
    protected static View row(Activity activity, int listId, int position) {
        AdapterView<?> list = activity.findViewById(listId);
        items(activity, listId);
        return list.getAdapter().getView(position, null, list);
    }
}
