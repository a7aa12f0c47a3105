/*
 * Drives Home through Robolectric: the defaults and jobs created on first run, the drawer's
 * targets, the storage permission dialogs and the recreate after a grant. Each test builds Home
 * with startHome, so start-up work has already been idled through.
 */
package miteno.com.autostatussaver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;

import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.d;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import miteno.com.autostatussaver.utils.SharedPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTest {

    @Test
    public void firstRunSeedsSettingsSchedulesJobsAndShowsTabsAndBanner() {
        Home home = startHome();
        SharedPrefs settings = new SharedPrefs(app, true);
        assertTrue(settings.getBoolean("autosync") && settings.getBoolean("autosave"));
        assertEquals("360", settings.getString("autosync_interval"));
        assertEquals("360", settings.getString("autosave_interval"));
        // Both jobs must be scheduled with the seeded 360-minute interval, which is read back in
        // milliseconds.
        for (String tag : new String[]{"job_sync", "job_gal"}) {
            JobRequest request = JobManager.instance().getAllJobRequestsForTag(tag).iterator().next();
            assertEquals(TimeUnit.MINUTES.toMillis(360), request.getIntervalMs());
        }
        assertEquals("Saved", home.tabLayout.getTabAt(2).getText().toString());
        assertEquals(1, ((android.view.ViewGroup) home.findViewById(R.id.adView)).getChildCount());
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel("default"));
        // Subscribed topics are read back from the messaging library's preferences file.
        assertTrue(app.getSharedPreferences("firebase_messaging", 0).getStringSet("topics", null).containsAll(Arrays.asList("all", "v_10")));

        home.viewPager.setCurrentItem(2);
        // Back on a later tab returns to the first tab instead of closing Home.
        home.onBackPressed();
        assertEquals(0, home.viewPager.getCurrentItem());
        assertFalse(home.isFinishing());
    }

    @Test
    public void drawerItemsOpenTheirScreensAndClearTheCache() throws Exception {
        Home home = startHome();
        // Each pair holds a drawer identifier and the expected target: the class name for explicit
        // intents, otherwise the action, as the loop reads it.
        Object[][] expected = {{0L, About.class.getName()}, {1L, Help.class.getName()}, {2L, Intent.ACTION_CHOOSER},
                {3L, Intent.ACTION_VIEW}, {6L, Intent.ACTION_VIEW}, {4L, miteno.com.autostatussaver.Prefs.Settings.class.getName()}};
        for (Object[] item : expected) {
            clickDrawerItem(home, (Long) item[0]);
            // getNextStartedActivity takes the oldest unread intent, so each click must start
            // exactly one activity for the pairs to line up.
            Intent started = shadowOf(home).getNextStartedActivity();
            String name = started.getComponent() != null ? started.getComponent().getClassName() : started.getAction();
            assertEquals(item[1], name);
            if ((Long) item[0] == 3L) {
                assertEquals("market://details?id=" + app.getPackageName(), started.getDataString());
                // The rating item also shows a thank-you snackbar, which exists only after the
                // looper has been idled.
                idle(100);
                assertEquals("Thankyou for rating our App, It means a'lot to us", snackbarText(home));
            } else if ((Long) item[0] == 6L) {
                assertTrue(started.getDataString().startsWith("https://www.youtube.com/"));
            }
        }

        // Any file in this cache folder must be gone after item 5. The check waits up to about two
        // seconds for the Cache Cleared. snackbar before looking at the file.
        File cached = new File(app.getCacheDir(), "image_manager_disk_cache/thumb");
        cached.getParentFile().mkdirs();
        assertTrue(cached.createNewFile());
        clickDrawerItem(home, 5L);
        idleUntil(200, () -> "Cache Cleared.".equals(snackbarText(home)));
        assertEquals("Cache Cleared.", snackbarText(home));
        assertFalse(cached.exists());
    }

    /** Clicks the row of the drawer item with that identifier, as a finger would. */
    private static void clickDrawerItem(Home home, long identifier) {
        RecyclerView list = home.drawer.getRecyclerView();
        int position = home.drawer.getPosition(identifier);
        // Scrolling first brings the row into the layout, because findViewHolderForAdapterPosition
        // returns null for rows not laid out; idle lets the layout pass run.
        list.scrollToPosition(position);
        idle(10);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void refusedStoragePermissionWarnsTwiceThenCloses() {
        Home home = startHome();
        String[] asked = shadowOf(home).getLastRequestedPermission().requestedPermissions;
        assertEquals(android.Manifest.permission.READ_EXTERNAL_STORAGE, asked[0]);

        home.onRequestPermissionsResult(0, asked, new int[]{PackageManager.PERMISSION_DENIED});
        d dialog = (d) ShadowDialog.getLatestDialog();
        assertEquals("Permission required!", dialog.getTitleText());
        // Cancel on the first dialog does not close Home; it retitles the same dialog to ask
        // again, and a second cancel finishes Home.
        dialog.getCancelButton().performClick();
        assertEquals("Are you Sure?", dialog.getTitleText());
        assertFalse(home.isFinishing());
        dialog.getCancelButton().performClick();
        assertTrue(home.isFinishing());

        // A second Home covers the confirm path, which opens this app's details page in system
        // settings and then finishes.
        Home other = startHome();
        other.onRequestPermissionsResult(0, asked, new int[]{PackageManager.PERMISSION_DENIED});
        ((d) ShadowDialog.getLatestDialog()).getConfirmButton().performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(other).getNextStartedActivity().getAction());
        assertTrue(other.isFinishing());
    }

    @Test
    public void grantedStoragePermissionRecreatesHome() {
        ActivityController<Home> controller = Robolectric.buildActivity(Home.class).setup();
        Home home = controller.get();
        grantStorage();
        // Permissions are granted on the shadow app first, so the recreated Home finds them
        // granted.
        home.onRequestPermissionsResult(0, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        idle(100);
        assertTrue(home.isDestroyed());
        // The controller now holds the new instance, which must be live, while the old one is
        // destroyed.
        assertTrue(controller.get() != home && !controller.get().isFinishing());
    }
}
