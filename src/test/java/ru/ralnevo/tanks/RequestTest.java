/*
 * Checks request failure and the per-URL cache kept in MyApp.CacheRequest, stopping the test
 * server to make requests fail.
 */
package ru.ralnevo.tanks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import ru.ralnevo.MyApp;

/**
 * J16: a failed request ends in the error toast; answers are cached per URL.
 */
public class RequestTest extends AppTest {
    private final MyApp app = (MyApp) RuntimeEnvironment.getApplication();

    @Test
    public void failedRequestShowsErrorToast() {
        // With nothing listening, the count request at launch fails and is expected to end in the
        // error toast.
        server.stop();
        launch();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(app.getString(R.string.error_request), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void answerComesFromCacheOnceFetched() {
        Button update = launch().findViewById(R.id.buttonUpdateTanks);
        waitFor(() -> update.getVisibility() == View.VISIBLE);
        // The cache key is the full URL, which is base_url followed by the call path.
        assertTrue(app.CacheRequest.isInCache(app.getString(R.string.base_url) + "get_count_update_tanks/"));

        server.stop();
        // The second launch, with the server down, must still show the same label and no toast, so
        // the answer came from the cache.
        Button again = launch().findViewById(R.id.buttonUpdateTanks);
        waitFor(() -> again.getVisibility() == View.VISIBLE);
        assertEquals(update.getText(), again.getText());
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
