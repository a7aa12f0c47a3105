/*
 * Subclasses must call super.onCreate before using context, prefs or helper, which stay null until
 * then. The static helpers tint the system navigation bar of any activity.
 */
package miteno.com.autostatussaver.base;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import miteno.com.autostatussaver.R;
import miteno.com.autostatussaver.utils.SharedPrefs;
import miteno.com.autostatussaver.utils.SnackbarHelper;

/**
 * Base of the app's screens: the activity as context, the shared prefs, a snackbar helper and the
 * toolbar that setupToolbar() makes the action bar.
 */
public class BaseActivity extends AppCompatActivity {

    protected Context context;
    protected SharedPrefs prefs;
    protected SnackbarHelper helper;
    protected Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Comes from a shared instance, unlike the settings screen, which builds its own
        // SharedPrefs over the default preferences.
        prefs = SharedPrefs.getInstance(this);
        helper = new SnackbarHelper(this);
    }

    /**
     * Call after setContentView: the layout must hold a Toolbar with the id toolbar.
     */
    protected void setupToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
    }

    public static void setNavigationBarColor(Activity activity, int colorRes) {
        // Below Lollipop the call does nothing. colorRes is a resource id, which ContextCompat
        // resolves to a colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setNavigationBarColor(ContextCompat.getColor(activity, colorRes));
        }
    }

    public static void setAccentNavigationBar(Activity activity) {
        setNavigationBarColor(activity, R.color.colorAccent);
    }
}
