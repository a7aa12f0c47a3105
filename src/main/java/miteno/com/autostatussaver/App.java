/*
 * Starts process-wide services when the application is created. A Crashlytics instance is passed
 * in on the main thread. A background AsyncTask then registers AppJobCreator with the android-job
 * JobManager, runs initRemoteConfig and passes the app ad id to the ads SDK.
 */
package miteno.com.autostatussaver;

import android.app.Application;
import android.os.AsyncTask;

import com.crashlytics.android.Crashlytics;
import com.evernote.android.job.JobManager;
import com.google.firebase.e.f;

import miteno.com.autostatussaver.job.AppJobCreator;
import miteno.com.autostatussaver.utils.Ads;

public class App extends Application {

    /**
     * This field is static and is set only by initRemoteConfig on the background thread, so code
     * that reads it right after startup can still see null.
     */
    public static com.google.firebase.e.a_2 analytics;

    @Override
    public void onCreate() {
        super.onCreate();

        b.a.a.a.c_2.a(this, new Crashlytics());

        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... voids) {
                JobManager.create(App.this).addJobCreator(new AppJobCreator());
                initRemoteConfig();
                com.google.android.gms.ads.i.a(App.this, Ads.getAdId(Ads.AdType.APP_ID));
                return null;
            }
        }.execute();
    }

    void initRemoteConfig() {
        analytics = com.google.firebase.e.a_2.a();
        f configSettings = new f.a_2()
                .a(false)
                .a();

        analytics.a(configSettings);
        analytics.a(R.xml.remote_config_defaults);
        // Picks 0 when the chained check is true and 3600 otherwise; that value is passed in the
        // last call.
        long cacheExpiration = analytics.c().a().a() ? 0 : 3600L;

        analytics.b();
        analytics.a(cacheExpiration);
    }
}
