/*
 * Runs the three-slide intro until it is completed once. onCreate reads the stored DONE and SKIP
 * flags and, if either is set, starts Home and finishes. Otherwise the slides stay up until Done
 * or Skip writes its flag through markIntroDone and opens Home.
 */
package miteno.com.autostatussaver;

import android.content.Intent;
import android.os.Bundle;

import com.crashlytics.android.Crashlytics;
import com.github.paolorotolo.appintro.AppIntroFragment;

import miteno.com.autostatussaver.utils.SharedPrefs;

/**
 * Shown on launch after the splash screen. Once finished with Done or Skip, later launches forward
 * straight to Home.
 */
public class AppIntro extends com.github.paolorotolo.appintro.AppIntro {


    SharedPrefs prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        b.a.a.a.c_2.a(this, new Crashlytics());

        // prefs must be assigned before checkIntroDone, which reads it.
        prefs = SharedPrefs.getInstance(this);
        // finish inside openHome does not return from onCreate, so the slides below are still
        // added before the activity closes.
        checkIntroDone();

        addSlide(AppIntroFragment.newInstance("Auto Save Status", "Automatic save WhatsApp Status periodically", R.drawable.scr_auto, getResources().getColor(R.color.colorPrimary)));
        addSlide(AppIntroFragment.newInstance("Recent Status", "See recent status active in WhatsApp", R.drawable.scr_recent, getResources().getColor(R.color.colorPrimary)));
        addSlide(AppIntroFragment.newInstance("Saved Status", "See saved status that are automatically saved fo you. Share or move to gallery", R.drawable.scr_saved, getResources().getColor(R.color.colorPrimary)));

        showStatusBar(false);
        setFadeAnimation();
        miteno.com.autostatussaver.base.BaseActivity.setNavigationBarColor(this, R.color.primary);
    }

    private void checkIntroDone() {
        // Done stores app_intro_DONE and Skip app_intro_SKIP; either one finishes the intro.
        if (prefs.getBoolean("app_intro_" + "DONE") || prefs.getBoolean("app_intro_" + "SKIP")) {
            openHome();
        }
    }

    private void openHome() {
        startActivity(new Intent(this, Home.class));
        // Finishing takes the intro off the back stack, so Back on Home does not return here.
        finish();
    }

    @Override
    public void onDonePressed() {
        markIntroDone("DONE");
        openHome();
    }

    @Override
    public void onSkipPressed() {
        super.onSkipPressed();
        // This records the SKIP key, which checkIntroDone reads as well.
        markIntroDone("SKIP");
        openHome();
    }

    /**
     * The stored key is app_intro_ plus action, so action must be DONE or SKIP for checkIntroDone
     * to find it on the next launch.
     */
    private void markIntroDone(String action) {
        prefs.putBoolean("app_intro_" + action, true);
    }
}
