/*
 * Finds each prompt by the title of the showing dialog and presses confirm. The update part points
 * the app at a local server through the updater.server system property and restores the property
 * in finally, so later tests use the default again.
 */
package miteno.com.autostatussaver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.d;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** AppUpdater's prompts on Home: the JSON update check against a server on this machine, and the rating prompt. */
@RunWith(RobolectricTestRunner.class)
public class PromptsTest extends AppTest {

    private static d dialog(String title) {
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            // Only dialogs still showing count, so a dismissed prompt with the same title is not
            // found.
            if (shown.isShowing() && title.equals(((d) shown).getTitleText())) return (d) shown;
        }
        return null;
    }

    @Test
    public void updateAndRatingPromptsOpenTheirPages() throws Exception {
        String[] asked = new String[1];
        // Port 0 lets the system pick a free port, which is read back through getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String page = "http://127.0.0.1:" + server.getAddress().getPort() + "/app";
        server.createContext("/", exchange -> {
            asked[0] = exchange.getRequestURI().getPath();
            // The reply names version 9.9 and points the update button at the page URL on the same
            // server.
            byte[] body = ("{\"latestVersion\":\"9.9\",\"url\":\"" + page + "\"}").getBytes();
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.setProperty("updater.server", "http://127.0.0.1:" + server.getAddress().getPort());
        try {
            Home home = startHome();
            idleUntil(300, () -> dialog("Update Available!") != null);
            // The app requests a JSON file named after its package, with dots turned into dashes.
            assertEquals("/miteno-com-autostatussaver.json", asked[0]);
            d update = dialog("Update Available!");
            assertTrue(update.getContentText().contains("9.9"));
            update.getConfirmButton().performClick();
            Intent opened = shadowOf(home).getNextStartedActivity();
            assertEquals(page, opened.getDataString());
            // While the update dialog is up, the rating prompt must not show on the same launch.
            assertNull(dialog("Enjoying using our App?"));
        } finally {
            System.clearProperty("updater.server");
            server.stop(0);
        }

        // The rater asks from the third launch on, once a day has passed since the first.
        app.getSharedPreferences("android_rate_pref_file", 0).edit()
                .putLong("android_rate_install_date", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1)).commit();
        // The launch inside the try block was the first, so this is the second and the next is the
        // third.
        startHome();
        Home third = startHome();
        d rate = dialog("Enjoying using our App?");
        rate.getConfirmButton().performClick();
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(third).getNextStartedActivity().getDataString());
    }
}
