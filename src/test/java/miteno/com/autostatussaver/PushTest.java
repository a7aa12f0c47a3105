/*
 * Passes RemoteMessage bundles straight to MyFirebaseMessagingService.onMessageReceived and reads
 * the single notification it posts. One message carries both data keys and gcm.notification keys
 * to show that the data values win. The other carries only notification keys, to show the
 * defaults.
 */
package miteno.com.autostatussaver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.List;

import miteno.com.autostatussaver.firebase.MyFirebaseMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PushTest extends AppTest {

    private Notification receive(Bundle message) {
        // The shadow manager keeps every notification posted so far, so exactly one is expected
        // per test.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(message));
        List<Notification> shown = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, shown.size());
        return shown.get(0);
    }

    @Test
    public void dataMessageWinsAndShowsItsPictureAndPriority() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // An 8 by 8 PNG served on loopback, so the picture download needs no outside network.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/p.png", exchange -> {
            exchange.sendResponseHeaders(200, png.size());
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(png.toByteArray());
            }
        });
        server.start();
        Bundle message = new Bundle();
        message.putString("title", "New statuses");
        message.putString("message", "Open to see them");
        // The data priority arrives as a string and must become notification priority 1.
        message.putString("priority", "1");
        message.putString("image", "http://127.0.0.1:" + server.getAddress().getPort() + "/p.png");
        // A competing notification title that must not be used.
        message.putString("gcm.notification.title", "Not this one");
        try {
            Notification n = receive(message);
            assertEquals("New statuses", n.extras.getString(Notification.EXTRA_TITLE));
            assertEquals("Open to see them", n.extras.getString(Notification.EXTRA_TEXT));
            assertEquals(1, n.priority);
            // The downloaded image becomes the large icon.
            assertNotNull(n.getLargeIcon());
            // The saved intent behind contentIntent must target Splash.
            assertEquals(Splash.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void notificationMessageShowsWithDefaultPriority() {
        Bundle message = new Bundle();
        message.putString("gcm.notification.title", "Hello");
        message.putString("gcm.notification.body", "World");
        Notification n = receive(message);
        assertEquals("Hello", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("World", n.extras.getString(Notification.EXTRA_TEXT));
        // Without a data priority the notification keeps priority 0, and without an image it has
        // no large icon.
        assertEquals(0, n.priority);
        assertNull(n.getLargeIcon());
    }
}
