/*
 * Checks the app's helper rules one test at a time, mostly by calling static methods with values
 * placed near the edge of each case. The time tests count back from the current clock. Each offset
 * stays some seconds or a minute clear of a bucket edge, so a slow run does not cross it. The
 * storage and screen tests use the base class's app, folder and permission helpers. The label test
 * writes the settings Home reads, then drives Home through its activity lifecycle.
 */
package miteno.com.autostatussaver;

import static org.junit.Assert.*;

import android.widget.TextView;

import java.io.File;
import java.util.Date;

import miteno.com.autostatussaver.job.AppJobCreator;
import miteno.com.autostatussaver.job.GalleryJob;
import miteno.com.autostatussaver.job.SyncJob;
import miteno.com.autostatussaver.utils.Ads;
import miteno.com.autostatussaver.utils.Ads.AdType;
import miteno.com.autostatussaver.utils.SharedPrefs;
import miteno.com.autostatussaver.utils.StatusStorage;
import miteno.com.autostatussaver.utils.TimeAgo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The rules the sync and gallery jobs rest on: time labels, status folders, ad keys, job tags, the auto-sync label. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest extends AppTest {
    /**
     * Millisecond units for the offsets below: S is one second, M one minute, H one hour.
     */
    private static final long S = 1000, M = 60 * S, H = 60 * M;

    /**
     * Gives a millisecond timestamp that many milliseconds before now, so a negative argument
     * lands in the future.
     */
    private static String ago(long millis) {
        return TimeAgo.timeAgo(new Date().getTime() - millis);
    }

    @Test
    public void timeAgoBucketsNearTheirEdges() {
        assertEquals("just now", ago(55 * S));
        // From the edges below, a label counts whole units rounded down: 65 seconds is a minute,
        // 49 minutes 50 seconds stays 49 minutes, and 89 minutes 50 seconds is still an hour.
        assertEquals("a minute ago", ago(M + 5 * S));
        assertEquals("49 minutes ago", ago(50 * M - 10 * S));
        assertEquals("an hour ago", ago(90 * M - 10 * S));
        assertEquals("23 hours ago", ago(24 * H - M));
        // Just past 24 hours the label turns from hours to yesterday, and past 48 hours to a count
        // of days.
        assertEquals("yesterday", ago(24 * H + M));
        assertEquals("2 days ago", ago(48 * H + M));
        long nowSeconds = new Date().getTime() / 1000;
        // A timestamp in seconds rather than milliseconds gives the same kind of label: 3 hours
        // and 1 minute back reads as 3 hours ago.
        assertEquals("3 hours ago", TimeAgo.timeAgo(nowSeconds - 3 * 3600 - 60));
        // Zero and a time one minute in the future both read as never.
        assertEquals("never", TimeAgo.timeAgo(0));
        assertEquals("never", ago(-M));
    }

    @Test
    public void storageNeedsPermissionCopiesOnceAndNamesPaths() throws Exception {
        clear(new File(StatusStorage.statusesDir));
        clear(new File(StatusStorage.syncedDir));
        writeFile(StatusStorage.statusesDir, "a.jpg", 1_000_000_000_000L);
        StatusStorage storage = new StatusStorage(app);
        // A file is present, yet nothing is listed until the storage permission is granted.
        assertEquals(0, storage.listStatuses().length);
        grantStorage();
        assertEquals(0, storage.listSynced().length);
        // A name missing from the statuses folder copies nothing and returns false.
        assertFalse(storage.syncToSynced("gone.jpg"));
        assertFalse(new File(StatusStorage.syncedDir, "gone.jpg").exists());
        assertTrue(storage.syncToSynced("a.jpg"));
        // The first copy also leaves a .nomedia file in the synced folder.
        assertTrue(new File(StatusStorage.syncedDir, ".nomedia").exists());
        // A second copy of a name already synced returns false rather than overwriting it.
        assertFalse(storage.syncToSynced("a.jpg"));
        // Type 1 maps a name into the statuses folder, the same type the Recent tab sends when a
        // status is opened.
        assertEquals(StatusStorage.statusesDir + "/a.jpg", StatusStorage.pathFor("a.jpg", 1));
        // The extension check is case-sensitive, so an upper-case JPG does not count.
        assertFalse(StatusStorage.isJpg("a.JPG"));
    }

    @Test
    public void adsReadTheKeyOfTheirType() {
        // The REC values are the ones the Recent grid shows: after 9 and a total of 2 give an ad
        // at every ninth cell, cycling two ad ids.
        assertEquals(3, Ads.getAdAfter(AdType.INSERTIAL));
        assertEquals(9, Ads.getAdAfter(AdType.REC));
        assertEquals(2, Ads.getAdTotal(AdType.REC));
        assertEquals("ca-app-pub-0000000000000000/1000000002", Ads.getAdId(AdType.REC_2));
        assertNotEquals(Ads.getAdId(AdType.REC), Ads.getAdId(AdType.REC_2));
        assertTrue(Ads.isAdEnabled(AdType.HOME));
    }

    @Test
    public void jobCreatorMapsTags() {
        AppJobCreator creator = new AppJobCreator();
        assertTrue(creator.create("job_sync") instanceof SyncJob);
        assertTrue(creator.create("job_gal") instanceof GalleryJob);
        // A tag with no job gives null, which tells android-job this creator cannot build it.
        assertNull(creator.create("job_other"));
    }

    @Test
    public void autoSyncScreenShowsIntervalLabel() {
        SharedPrefs.getInstance(app).putBoolean("FIRST_RUN", true);
        // The instance built with true holds the autosync keys Home reads, apart from the default
        // instance used for FIRST_RUN above.
        SharedPrefs settings = new SharedPrefs(app, true);
        settings.putBoolean("autosync", true);
        settings.putString("autosync_interval", "15");
        ActivityController<Home> home = Robolectric.buildActivity(Home.class).setup();
        idle(500);
        TextView label = home.get().findViewById(R.id.auto_sync);
        assertEquals("Active every 15 Minutes", label.getText().toString());
        // 1440 minutes reads as one day, and 7, which is not one of the offered intervals, leaves
        // only the prefix.
        String[][] cases = {{"1440", "Active every 1 Day"}, {"7", "Active every "}};
        for (String[] c : cases) {
            settings.putString("autosync_interval", c[0]);
            // Home refreshes the label on resume, so each change is followed by a pause, a resume
            // and a short idle.
            home.pause().resume();
            idle(500);
            assertEquals(c[1], label.getText().toString());
        }
        settings.putBoolean("autosync", false);
        home.pause().resume();
        idle(500);
        // With autosync off the label reads InActive whatever the interval.
        assertEquals("InActive", label.getText().toString());
    }
}
