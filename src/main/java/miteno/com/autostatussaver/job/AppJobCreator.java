/*
 * Maps a job tag to the job that runs it: "job_sync" gives SyncJob, "job_gal" gives GalleryJob,
 * and any other tag yields null.
 */
package miteno.com.autostatussaver.job;

import com.evernote.android.job.Job;
import miteno.com.autostatussaver.job.JobCreator;

public class AppJobCreator implements JobCreator {

    @Override
    public Job create(String tag) {
        switch (tag) {
            case "job_sync":
                return new SyncJob();
            case "job_gal":
                return new GalleryJob();
            default:
                return null;
        }
    }
}
