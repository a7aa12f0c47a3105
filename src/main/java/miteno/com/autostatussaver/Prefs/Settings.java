/*
 * Hosts the preference screen built from R.xml.settings and turns each change into job scheduling.
 * The listener is registered only while the activity is resumed, so changes made while it is
 * paused reschedule nothing here. Keys beginning with autosync drive SyncJob, and keys beginning
 * with autosave drive GalleryJob. A change to either the switch or its interval reads both values
 * back, so the job is always rescheduled with the current interval.
 */
package miteno.com.autostatussaver.Prefs;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceFragment;
import android.support.v7.app.AppCompatActivity;

import miteno.com.autostatussaver.R;
import miteno.com.autostatussaver.job.GalleryJob;
import miteno.com.autostatussaver.job.SyncJob;
import miteno.com.autostatussaver.utils.SharedPrefs;

/**
 * Auto sync and auto save, each on/off with its interval in minutes, over the default preferences.
 * A change schedules the job again with the chosen interval, or cancels it when switched off.
 */
public class Settings extends AppCompatActivity implements SharedPreferences.OnSharedPreferenceChangeListener {

    private SharedPrefs settings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settings = new SharedPrefs(this, true);
        // Runs only on a fresh start. After recreation the fragment manager restores the fragment
        // itself, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().replace(android.R.id.content, new SettingsFragment()).commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        settings.getPrefs().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    protected void onPause() {
        settings.getPrefs().unregisterOnSharedPreferenceChangeListener(this);
        super.onPause();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (key.startsWith("autosync")) {
            if (settings.getBoolean("autosync")) {
                // The interval is stored as a string, for example "360", and is passed on as
                // minutes.
                SyncJob.schedule(Integer.parseInt(settings.getString("autosync_interval")));
            } else {
                SyncJob.cancelJob();
            }
        } else if (key.startsWith("autosave")) {
            if (settings.getBoolean("autosave")) {
                GalleryJob.schedule(Integer.parseInt(settings.getString("autosave_interval")));
            } else {
                GalleryJob.cancelJob();
            }
        }
    }

    public static class SettingsFragment extends PreferenceFragment {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.settings);
        }
    }
}
