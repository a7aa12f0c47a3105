/*
 * Opens the Settings screen and flips its preferences to check that each change reschedules or
 * cancels the matching android-job request. It then runs the scheduled jobs through android-job's
 * own execution path. The sync job and the gallery job share the statuses and synced folders,
 * which the second test fills before each run. Both helpers take the first request found for a
 * tag, so a job must be scheduled before either helper is called.
 */
package miteno.com.autostatussaver;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceFragment;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobProxy;
import com.evernote.android.job.util.JobCat;
import com.evernote.android.job.v21.PlatformJobService;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import miteno.com.autostatussaver.Prefs.Settings;
import miteno.com.autostatussaver.job.GalleryJob;
import miteno.com.autostatussaver.job.SyncJob;
import miteno.com.autostatussaver.utils.SharedPrefs;
import miteno.com.autostatussaver.utils.StatusStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The settings screen schedules the jobs; android-job runs them as the platform would. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest extends AppTest {

    /**
     * Reads the first request's interval and converts it to minutes: 900000 ms gives 15. With no
     * request for the tag, next() throws.
     */
    private static long intervalMinutes(String tag) {
        return TimeUnit.MILLISECONDS.toMinutes(JobManager.instance().getAllJobRequestsForTag(tag).iterator().next().getIntervalMs());
    }

    @Test
    public void settingsRescheduleOrCancelTheJobs() {
        startHome();
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        // The preference screen is the fragment placed in the activity's content view.
        PreferenceFragment screen = (PreferenceFragment) settings.getFragmentManager().findFragmentById(android.R.id.content);
        // Tags and keys pair up by index: autosync drives job_sync and autosave drives job_gal.
        String[] tags = {"job_sync", "job_gal"};
        String[] keys = {"autosync", "autosave"};
        for (int i = 0; i < 2; i++) {
            ListPreference interval = (ListPreference) screen.findPreference(keys[i] + "_interval");
            // The offered intervals run from 15 minutes to 1440, one day.
            assertArrayEquals(new String[]{"15", "30", "60", "120", "240", "360", "720", "1440"}, interval.getEntryValues());
            // Setting the value alone reschedules the job with that interval.
            interval.setValue("15");
            assertEquals(15, intervalMinutes(tags[i]));
            ((CheckBoxPreference) screen.findPreference(keys[i])).setChecked(false);
            // Unchecking cancels every request with the tag.
            assertTrue(JobManager.instance().getAllJobRequestsForTag(tags[i]).isEmpty());
            ((CheckBoxPreference) screen.findPreference(keys[i])).setChecked(true);
            // Checking again schedules with the interval already stored, 15.
            assertEquals(15, intervalMinutes(tags[i]));
        }
    }

    /**
     * Builds the job service and hands the pending request to JobProxy.Common, the path a platform
     * job start takes, then returns the job's result. No transient extras are passed.
     */
    private static Job.Result run(String tag) {
        int id = JobManager.instance().getAllJobRequestsForTag(tag).iterator().next().getJobId();
        JobProxy.Common common = new JobProxy.Common(Robolectric.setupService(PlatformJobService.class), new JobCat("test"), id);
        return common.executeJobRequest(common.getPendingRequest(true, true), null);
    }

    @Test
    public void syncAndGalleryJobsCopyNewStatusesWithoutOverwriting() throws Exception {
        clear(new File(StatusStorage.statusesDir));
        clear(new File(StatusStorage.syncedDir));
        grantStorage();
        writeFile(StatusStorage.statusesDir, "a.jpg", 1_000_000_000_000L);
        writeFile(StatusStorage.statusesDir, "b.mp4", 1_000_000_000_000L);
        // The synced folder already holds an a.jpg with other content, to show that a sync never
        // overwrites a file already there.
        File kept = writeFile(StatusStorage.syncedDir, "a.jpg", 1_000_000_000_000L);
        Files.write(kept.toPath(), "kept".getBytes());
        SharedPrefs settings = new SharedPrefs(app, true);

        SyncJob.schedule(15);
        assertEquals(Job.Result.SUCCESS, run("job_sync"));
        assertTrue(new File(StatusStorage.syncedDir, "b.mp4").exists());
        assertEquals("kept", new String(Files.readAllBytes(kept.toPath())));
        // The sync job records the time of its run under SYNCED_TIME.
        assertTrue(System.currentTimeMillis() - settings.getLong("SYNCED_TIME") < 60_000);

        // Resetting SYNCED_TIME to 0 lets the check below show that the gallery job copies c.jpg
        // without writing that time.
        settings.putLong("SYNCED_TIME", 0);
        writeFile(StatusStorage.statusesDir, "c.jpg", 1_000_000_000_000L);
        GalleryJob.schedule(15);
        assertEquals(Job.Result.SUCCESS, run("job_gal"));
        assertTrue(new File(StatusStorage.syncedDir, "c.jpg").exists());
        assertEquals(0, settings.getLong("SYNCED_TIME"));
    }
}
