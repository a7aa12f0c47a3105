/*
 * runJob drives a job synchronously on the calling thread with an empty Bundle as extras.
 * resetJobManager leaves android-job ready for the next test's Application.
 */
package com.evernote.android.job;

import android.content.Context;
import android.os.Bundle;

/** Package-level access to android-job, for tests: run a job on the test thread, reset the singleton. */
public final class JobTestAccess {

    public static Job.Result runJob(Job job, Context context, JobRequest request) {
        return job.setContext(context).setRequest(request, Bundle.EMPTY).runJob();
    }

    /** JobManager is a process-wide singleton, while every test gets a new Application. */
    public static void resetJobManager() {
        try {
            // instance() throws IllegalStateException when no manager has been created yet.
            JobManager.instance().destroy();
        } catch (IllegalStateException notCreated) {
            // nothing to reset
        }
        JobConfig.reset();
        // Set after reset, so the reset does not clear it.
        JobConfig.setCloseDatabase(true);
    }
}
