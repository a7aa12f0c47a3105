/*
 * Periodic background job that runs StatusStorage.syncAll on each run and always reports success.
 * schedule first cancels every request tagged "job_gal", so repeated calls keep a single period;
 * for example 15 minutes becomes 900000 ms.
 */
package miteno.com.autostatussaver.job;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;

import java.util.concurrent.TimeUnit;

import miteno.com.autostatussaver.utils.StatusStorage;

public class GalleryJob extends Job {
    @Override
    protected Result onRunJob(Params params) {
        StatusStorage s = new StatusStorage(getContext());
        s.syncAll();
        return Result.SUCCESS;
    }

    public static void cancelJob() {
        JobManager.instance().cancelAllForTag("job_gal");
    }

    public static void schedule(int minutes) {
        cancelJob();
        new JobRequest.Builder("job_gal")
                .setPeriodic(TimeUnit.MINUTES.toMillis(minutes))
                .build()
                .schedule();
    }
}
