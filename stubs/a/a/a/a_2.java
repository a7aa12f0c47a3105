/* Stand-in for the rating prompt AppRate, written from this app's calls; state in its own SharedPreferences. */
package a.a.a;

import android.content.Context;
import android.content.SharedPreferences;

public class a_2 {
    private static final long DAY = 86400000L;
    private final SharedPreferences prefs;
    private int installDays = 10, launchTimes = 10, remindInterval = 1;
    private boolean showNeverButton = true;

    private a_2(Context context) {
        prefs = context.getSharedPreferences("a_a_a_rate", Context.MODE_PRIVATE);
    }

    public static a_2 a(Context context) { return new a_2(context); }
    public a_2 b(int installDays) { this.installDays = installDays; return this; }
    public a_2 a(int launchTimes) { this.launchTimes = launchTimes; return this; }
    public a_2 c(int remindInterval) { this.remindInterval = remindInterval; return this; }
    public a_2 b(boolean showNeverButton) { this.showNeverButton = showNeverButton; return this; }
    public void a(boolean wanted) { prefs.edit().putBoolean("wanted", wanted).apply(); }

    public void a() {
        SharedPreferences.Editor edit = prefs.edit().putInt("launches", prefs.getInt("launches", 0) + 1);
        if (!prefs.contains("installed")) edit.putLong("installed", System.currentTimeMillis());
        edit.apply();
    }

    public boolean c() {
        long now = System.currentTimeMillis();
        return prefs.getBoolean("wanted", true) && now - prefs.getLong("installed", now) >= installDays * DAY;
    }

    public boolean b() {
        return prefs.getBoolean("wanted", true) && prefs.getInt("launches", 0) >= launchTimes;
    }
}
