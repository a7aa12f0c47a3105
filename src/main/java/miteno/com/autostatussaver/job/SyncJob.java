/*
 * Periodic background job that runs StatusStorage.syncAll and then stores the current epoch time
 * in milliseconds under SYNCED_TIME, so that value marks the last completed run. schedule cancels
 * requests tagged "job_sync" before building a new one, keeping a single period; for example 30
 * minutes becomes 1800000 ms.
 */
package miteno.com.autostatussaver.job;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import miteno.com.autostatussaver.utils.SharedPrefs;
import miteno.com.autostatussaver.utils.StatusStorage;

public class SyncJob extends Job {
    @Override
    protected Result onRunJob(Params params) {
        StatusStorage statusStorage = new StatusStorage(getContext());
        statusStorage.syncAll();
        new SharedPrefs(getContext(), true).putLong("SYNCED_TIME", new Date().getTime());
        return Result.SUCCESS;
    }

    public static void cancelJob() {
        JobManager.instance().cancelAllForTag("job_sync");
    }

    public static void schedule(int minutes) {
        cancelJob();
        new JobRequest.Builder("job_sync")
                .setPeriodic(TimeUnit.MINUTES.toMillis(minutes))
                .build()
                .schedule();
    }
}
