/*
 * Runs the start-up prompts. showPrompts makes the store update check, the JSON update check and
 * the rating request in that order, and swallows any exception so the caller continues.
 * checkForUpdate sets up the checker for source 1 (store) or any other source (a JSON file named
 * after the package id). When the callback reports an update, the handler passed to b opens the
 * store for source 1 and the update's link otherwise. openPlayStore tries the market scheme first
 * and falls back to the web store page.
 */
package miteno.com.autostatussaver.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.d;

import hotchemi.android.rate.AppRate;

public class AppUpdater {


  public static void showPrompts(Activity activity) {

    try {
      checkUpdatePlayStore(activity);
      checkUpdateServer(activity);
      showRatingDialog(activity);
    } catch (Exception e) {

    }
  }


  public static void checkUpdatePlayStore(Activity activity) {
    checkForUpdate(activity,1);
  }

  public static void checkUpdateServer(Activity activity) {
    checkForUpdate(activity,2);
  }


  public static void showRatingDialog(final Activity activity) {

    final AppRate rater = AppRate.with(activity)
            .setInstallDays(1)
            .setLaunchTimes(3)
            .setRemindInterval(2)
            .setShowNeverButton(false);

    // monitor records this launch, so it must run before shouldShowRateDialog for the launch to
    // count toward the three-launch threshold.
    rater.monitor();

    if (rater.shouldShowRateDialog() || rater.isDebug()) {
      d dialog = new d(activity, 2);
      dialog.a("Enjoying using our App?")
              .b("If you are enjoying using our App, please consider giving us 5 star rating. It means a'lot to us")
              .d("Rate Now")
              .c("Maybe Later")
              .b(new d.a_2() {
                @Override
                public void a(d sDialog) {
                  sDialog.a();
                  // Stops AppRate from asking again once the user has gone to the store.
                  rater.setAgreeShowDialog(false);
                  openPlayStore(activity);
                }
              })
              .a(new d.a_2() {
                @Override
                public void a(d sDialog) {
                  sDialog.a();
                  sDialog.cancel();
                }
              });

      dialog.setCancelable(true);
      dialog.show();
    }
  }

  public static void checkForUpdate(final Activity activity, final int source) {
    com.github.a.a.a_2 updater = new com.github.a.a.a_2(activity);

    if(source == 1) {
      updater.a(com.github.a.a.a.c_2.GOOGLE_PLAY);
    } else {
      // Dots become dashes, e.g. "a.b.c" becomes "a-b-c", which names the JSON file checked.
      String app_id = activity.getPackageName().replace('.', '-');
      updater.a(com.github.a.a.a.c_2.JSON)
        .a("https://updates.example/"+app_id+".json");
    }
      updater.a(new com.github.a.a.a_2.b_2() {
        @Override
        public void a(final com.github.a.a.c.b_2 update, Boolean isUpdateAvailable) {
          if(isUpdateAvailable) {
            new d(activity, 3)
              .a("Update Available!")
              .b("A new version "+update.a()+" of the app is available in PlayStore! update now to get latest features...")
              .d("Update Now")
              .c("Maybe Later")
              .b(new d.a_2() {
                @Override
                public void a(d sDialog) {
                  sDialog.a();
                  if(source == 1) {
                    openPlayStore(activity);
                  }else{
                    IntentHelper.openUrl(activity,update.c().toString());
                  }
                }
              })
              .a(new d.a_2() {
                @Override
                public void a(d sDialog) {
                  sDialog.a();
                  sDialog.cancel();
                }
              })
              .show();
          }
        }

        // Failures of the check are ignored, so no prompt appears for them.
        @Override
        public void a(com.github.a.a.a.a_2 error) {

        }
      });

    updater.a();
  }

  public static void openPlayStore(Activity activity) {
    String appPackageName = activity.getPackageName();
    // The market scheme needs an app that handles it; when none does, ActivityNotFoundException is
    // caught and the web page is opened instead.
    try {
      activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
    } catch (android.content.ActivityNotFoundException anfe) {
      activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
    }
  }
}
