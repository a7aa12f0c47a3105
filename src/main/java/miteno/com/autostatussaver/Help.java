/*
 * Shows a three-slide walkthrough of the Recent, Saved and Setting screens. Done and Skip each run
 * the base handler and then finish, which returns to whichever screen opened it. Unlike AppIntro,
 * it stores no flag, so it plays in full every time it is started.
 */
package miteno.com.autostatussaver;

import android.os.Bundle;

import com.crashlytics.android.Crashlytics;
import com.github.paolorotolo.appintro.AppIntroFragment;

import miteno.com.autostatussaver.base.BaseActivity;

public class Help extends com.github.paolorotolo.appintro.AppIntro {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        b.a.a.a.c_2.a(this, new Crashlytics());

        // Each slide takes a title, a description, an image resource and a background color read
        // from resources.
        addSlide(AppIntroFragment.newInstance("Recent Status",
                "On this screen you can view all of the recent status that are active on WhatsApp, you can preview the status by clicking on any individual status or you can save or share these status as well so that those should not disappear after 24 hours from WhatsApp",
                R.drawable.scr_recent,
                getResources().getColor(R.color.colorPrimary)));

        addSlide(AppIntroFragment.newInstance(
                "Saved Status",
                "On this screen you will see all of the saved status, you can share or move these status to your gallery",
                R.drawable.scr_saved,
                getResources().getColor(R.color.colorPrimary)));

        addSlide(AppIntroFragment.newInstance(
                "Setting",
                "Here you can Change the settings of your auto Sync feature, like should this app automatically save the new status without you opening the app and you can specify the interval after how much time it should run",
                R.drawable.scr_setting,
                getResources().getColor(R.color.colorPrimary)));

        showStatusBar(false);
        setFadeAnimation();
        BaseActivity.setAccentNavigationBar(this);
    }

    @Override
    public void onDonePressed() {
        super.onDonePressed();
        // Nothing is saved before finishing, so opening Help from the drawer again builds a new
        // activity that starts at the first slide.
        finish();
    }

    @Override
    public void onSkipPressed() {
        super.onSkipPressed();
        finish();
    }
}
