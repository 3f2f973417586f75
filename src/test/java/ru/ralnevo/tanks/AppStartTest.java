/*
 * Launches the app through the launcher intent and waits for the update button to appear. It then
 * prints the main screen's titles and visible buttons, and checks the application class, the
 * title, the articles button, the update button's label and the start count.
 */
package ru.ralnevo.tanks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import ru.ralnevo.MyApp;
import ru.ralnevo.helper.MySettings;

/**
 * J1, and the README's start: the launcher intent from the manifest starts the app, and the main
 * screen is printed once the server's count of updated tanks has arrived.
 */
public class AppStartTest extends AppTest {

    @Test
    public void launcherIntentShowsMainScreen() {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = launch();
        Button update = main.findViewById(R.id.buttonUpdateTanks);
        // Waiting on visibility lets the asynchronous count request finish before the screen is
        // read.
        waitFor(() -> update.getVisibility() == View.VISIBLE);

        StringBuilder screen = new StringBuilder("Main screen:\n");
        screen.append("  ").append(((TextView) main.findViewById(R.id.textViewTitleActivity)).getText())
                .append(" / ").append(((TextView) main.findViewById(R.id.textViewTitleActivity2)).getText());
        for (int id : new int[] {R.id.buttonCountries, R.id.buttonArticles, R.id.buttonUpdateTanks}) {
            Button button = main.findViewById(id);
            if (button.getVisibility() == View.VISIBLE) screen.append("\n  [").append(button.getText()).append("]");
        }
        System.out.println(screen);

        assertTrue(app instanceof MyApp);
        assertEquals(app.getString(R.string.title_main),
                ((TextView) main.findViewById(R.id.textViewTitleActivity)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.buttonArticles).getVisibility());
        // The label is the update text, a space and the count the server sent, which is expected
        // to be 3.
        assertEquals(app.getString(R.string.update_tanks) + " 3", update.getText().toString());
        // After this single launch the stored start counter is expected to read 2.
        assertEquals(2, MySettings.getCountStarts(app));
    }
}
