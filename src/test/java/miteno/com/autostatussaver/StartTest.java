/*
 * Follows a first launch through real activities, each built from the intent the previous one
 * started, as read from its shadow. Native graphics at xhdpi make the screenshots draw real pixels
 * at a fixed density. The idle calls give the splash fades and Home's set-up time to finish before
 * the checks.
 */
package miteno.com.autostatussaver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.evernote.android.job.JobManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The start: the launcher's intent, the splash's fades run out, then AppIntro and, after Done, Home; a picture of each. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "xhdpi")
public class StartTest extends AppTest {

    @Test
    public void launcherOpensSplashThenIntroThenHome() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(Splash.class, launch).setup().get();
        assertEquals(Splash.class.getName(), launch.getComponent().getClassName());
        // The first picture is taken 1200 ms in. After 2700 ms in all, every layer is fully shown
        // and the splash is finishing.
        idle(1200);
        screenshot(splash, "splash");
        idle(1500);
        for (int id : new int[]{R.id.logo, R.id.inner, R.id.mid, R.id.outer}) {
            assertEquals(1f, splash.findViewById(id).getAlpha(), 0f);
        }
        assertTrue(splash.isFinishing());

        Intent intro = shadowOf(splash).getNextStartedActivity();
        assertEquals(AppIntro.class.getName(), intro.getComponent().getClassName());
        AppIntro introActivity = Robolectric.buildActivity(AppIntro.class, intro).setup().get();
        idle(500);
        screenshot(introActivity, "intro");
        // Done, like Skip in ScreensTest, sends the intro on to Home.
        introActivity.findViewById(com.github.paolorotolo.appintro.R.id.done).performClick();

        Intent home = shadowOf(introActivity).getNextStartedActivity();
        assertEquals(Home.class.getName(), home.getComponent().getClassName());
        Home homeActivity = Robolectric.buildActivity(Home.class, home).setup().get();
        idle(1000);
        screenshot(homeActivity, "home");
        assertEquals(3, homeActivity.tabLayout.getTabCount());
        // Reaching Home leaves exactly one sync request, so the start schedules the sync once.
        assertEquals(1, JobManager.instance().getAllJobRequestsForTag("job_sync").size());
    }
}
