/*
 * Static helpers that build intents for sharing the app, rating it, opening a link and sharing one
 * status file, then start them from the given context. Both share intents go through a chooser
 * titled Share via, so the user always picks the receiving app.
 */
package miteno.com.autostatussaver.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import java.io.File;

public class IntentHelper {

    public static void shareApp(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The text ends with the store page of whichever package is running, taken from
        // getPackageName.
        intent.putExtra(Intent.EXTRA_TEXT, "Save WhatsApp statuses automatically: https://play.google.com/store/apps/details?id=" + context.getPackageName());
        context.startActivity(Intent.createChooser(intent, "Share via"));
    }

    /**
     * The context must be an Activity: the store page opens through AppUpdater.openPlayStore.
     */
    public static void rateApp(Context context) {
        AppUpdater.openPlayStore((Activity) context);
    }

    public static void openUrl(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Shares a status file through the app's FileProvider; a .jpg goes as an image, anything else
     * as a video.
     */
    public static void shareFile(Context context, String path) {
        // The authority is the package name plus .files, so it must match the provider declared
        // for the app.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".files", new File(path));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(StatusStorage.isJpg(path) ? "image/*" : "video/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Without this flag the receiving app could not open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, "Share via"));
    }
}
