/*
 * The app's own name for android-job's JobCreator, adding no members.
 */
package miteno.com.autostatussaver.job;

public interface JobCreator extends com.evernote.android.job.JobCreator {
}
