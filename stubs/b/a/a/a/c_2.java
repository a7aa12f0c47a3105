/* Stand-in for the crash reporting SDK's starter (b.a.a.a): it logs uncaught crashes, then hands
   them on to the handler that was there before. */
package b.a.a.a;

import android.content.Context;
import android.util.Log;

public class c_2 {
    private static c_2 instance;

    /**
     * The kits are ignored here, unlike the real starter, which initializes each kit it is given.
     */
    public static synchronized c_2 a(Context context, Object... kits) {
        if (instance == null) {
            instance = new c_2();
            final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                @Override
                public void uncaughtException(Thread thread, Throwable error) {
                    Log.e("CrashReport", "Crash in " + thread.getName(), error);
                    if (previous != null) previous.uncaughtException(thread, error);
                }
            });
        }
        return instance;
    }
}
