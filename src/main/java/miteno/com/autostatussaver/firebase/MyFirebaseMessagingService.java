/*
 * Turns incoming push messages into tappable notifications that open Splash. onMessageReceived
 * reads title, message, image and priority from a() when it has entries; otherwise it takes two
 * values from b() and goes through sendNotification with no image. showNotification builds the
 * notification, optionally adds a picture fetched by downloadBitmap, and posts it under a random
 * id.
 */
package miteno.com.autostatussaver.firebase;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import miteno.com.autostatussaver.R;
import miteno.com.autostatussaver.Splash;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // a() wins over b(); b() is read only when a() is empty.
        if (remoteMessage.a().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.a());
            String pStr = remoteMessage.a().get("priority");
            // A missing or empty priority keeps 0; a parsed number goes to setPriority unchanged.
            int p = 0;
            if(pStr!=null&&!pStr.isEmpty())
                p = Integer.parseInt(pStr);
            showNotification(remoteMessage.a().get("title"), remoteMessage.a().get("message"), remoteMessage.a().get("image"), p);
        }else if (remoteMessage.b() != null) {
            //Getting message body
            Log.d(TAG, "Notification: " + remoteMessage.b());
            sendNotification(remoteMessage.b().a(), remoteMessage.b().b());
        }
    }

    /**
     * The empty image string makes showNotification skip the download branch.
     */
    private void sendNotification(String title, String body) {
        showNotification(title, body, "", 0);
    }

    private void showNotification(String title, String body, String imgUrlStr, int priority) { //This method is only generating push notification
        Intent intent = new Intent(this, Splash.class);
        // If Splash is already in the task, the activities above it are closed instead of a new
        // copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // Posts to channel id "default"; setAutoCancel removes the notification once tapped.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, "default")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setTicker(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)
                .setPriority(priority);

        // With no image, or a failed download or decode, the notification stays text only.
        if(imgUrlStr!=null&&!imgUrlStr.isEmpty()) {
            try {
                Bitmap bitmap = downloadBitmap(imgUrlStr);
                if (bitmap != null) {
                    mBuilder.setLargeIcon(bitmap);
                    // bigLargeIcon(null) hides the large icon in the expanded view so the picture
                    // is not shown twice.
                    mBuilder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap).bigLargeIcon((Bitmap) null));
                }
            }catch (Exception ignored){}
        }

        // Ids run from 0 to 9999; for example 0.42317 gives 4231, so separate messages normally
        // get separate entries.
        NotificationManagerCompat.from(this).notify((int) (Math.random() * 10000) /* ID of notification */, mBuilder.build());
    }

    /**
     * Any exception yields null, and BitmapFactory also returns null for data it cannot decode.
     */
    private Bitmap downloadBitmap(String url) {
        HttpURLConnection connection = null;
        try {
            URL urlConnection = new URL(url);
            connection = (HttpURLConnection) urlConnection.openConnection();
            connection.setDoInput(true);
            connection.connect();
            // The stream is closed before the finally block disconnects.
            try (InputStream input = connection.getInputStream()) {
                return BitmapFactory.decodeStream(input);
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (connection != null)
                connection.disconnect();
        }
    }
}
