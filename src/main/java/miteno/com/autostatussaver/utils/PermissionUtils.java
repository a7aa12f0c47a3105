/*
 * Guards runtime permission calls by API level. When SDK_INT is above LOLLIPOP_MR1 (API 23 and
 * later), permissions are checked and requested at runtime; below that, hasPermission reports
 * granted and requestPermissions does nothing. requestPermissions also sets a true flag in the
 * default shared preferences under each permission's own name. openAppSettings opens the app's
 * system details page.
 */
package miteno.com.autostatussaver.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;

public class PermissionUtils {

  public static boolean isRuntimePermissionSupported() {
    return Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1;
  }

  public static boolean hasPermission(Context context, String permission) {
    boolean granted = false;

    if (isRuntimePermissionSupported()) {
      if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
        granted = false;
      } else {
        granted = true;
      }
    } else {
      granted = true;
    }

    return granted;
  }


  public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
    if (isRuntimePermissionSupported()) {

      // The request runs asynchronously, with the answer delivered to the activity under
      // requestCode; the asked flags below are written at once, before the user answers.
      activity.requestPermissions(permissions, requestCode);

      for(String permission :permissions) {
        markPermissionAsked(activity, permission);
      }
    }
  }

  public static void openAppSettings(Activity activity) {
    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null));
    intent.addCategory(Intent.CATEGORY_DEFAULT);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    activity.startActivity(intent);
  }


  public static void markPermissionAsked(Activity activity,String permission) {

      PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean(permission, true).apply();
  }

}
