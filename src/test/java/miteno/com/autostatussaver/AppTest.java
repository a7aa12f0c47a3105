/*
 * Base of the Robolectric tests. Before each test it polls until App's start-up has created the
 * JobManager and set App.analytics. After each test it nulls those, along with the SharedPrefs and
 * AppRate singletons, by reflection, so the next test's fresh Application builds them again. The
 * helpers advance the paused main looper, lay out files with chosen names and times, and read
 * snackbars or draw screens.
 */
package miteno.com.autostatussaver;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobTestAccess;

import hotchemi.android.rate.AppRate;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import miteno.com.autostatussaver.utils.SharedPrefs;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Waits for App's start-up task, as the splash does on a device, and resets the process-wide singletons after each test. */
public abstract class AppTest {
    protected App app;

    @Before
    public void startApp() throws Exception {
        app = (App) RuntimeEnvironment.getApplication();
        // Gives up silently after 1000 tries of 10 ms, about ten seconds, and the test then runs
        // anyway.
        for (int i = 0; i < 1000 && !started(); i++) {
            Thread.sleep(10);
        }
    }

    private static boolean started() {
        try {
            // Throws IllegalStateException until start-up has created the manager, which counts as
            // not started.
            JobManager.instance();
            return App.analytics != null;
        } catch (IllegalStateException notYet) {
            return false;
        }
    }

    @After
    public void resetSingletons() throws Exception {
        App.analytics = null;
        JobTestAccess.resetJobManager();
        clearStatic(SharedPrefs.class, "instance");
        clearStatic(AppRate.class, "singleton");
    }

    private static void clearStatic(Class<?> type, String name) throws Exception {
        // getDeclaredField fails the test with NoSuchFieldException if the named field does not
        // exist.
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    protected Home startHome() {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        // The main looper is paused, so work that Home posts during start-up runs only when idled.
        idle(500);
        return home;
    }

    protected void grantStorage() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets background work finish: idles the main looper until done holds, at most tries times 10 ms. */
    protected static void idleUntil(int tries, BooleanSupplier done) throws InterruptedException {
        // Sleeping lets background threads progress in real time, and idle then runs what they
        // posted to the main looper. 200 tries wait at most about two seconds.
        for (int i = 0; i < tries && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle(10);
        }
    }

    protected static void clear(File f) {
        File[] kids = f.listFiles();
        // listFiles returns null for a plain file, so the recursion stops there and the file is
        // deleted.
        if (kids != null) for (File k : kids) clear(k);
        f.delete();
    }

    protected static File writeFile(String dir, String name, long modified) throws Exception {
        File file = new File(dir, name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes the name as the content, so every file is non-empty and distinct.
            out.write(name.getBytes());
        }
        file.setLastModified(modified);
        return file;
    }

    /** The text of the snackbar shown last in the activity, or null. */
    protected static String snackbarText(Activity activity) {
        TextView text = activity.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    /** Draws the activity's window into target/screens/NAME.png. */
    protected static void screenshot(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // basedir falls back to the working directory when the property is unset.
        File png = new File(System.getProperty("basedir", "."), "target/screens/" + name + ".png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
