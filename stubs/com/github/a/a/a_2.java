/* Stand-in for AppUpdater, written from this app's calls. Requests never reach the URL's host: system
   property "updater.server" (default http://127.0.0.1:8099) replaces its scheme+host+port, keeping the path. */
package com.github.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.github.a.a.a.c_2;

import org.json.JSONException;
import org.json.JSONObject;

import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Scanner;

public class a_2 {
    public interface b_2 {
        void a(com.github.a.a.c.b_2 update, Boolean isUpdateAvailable);
        void a(com.github.a.a.a.a_2 error);
    }

    private final Context context;
    private c_2 source = c_2.GOOGLE_PLAY;
    private String url;
    private b_2 listener;

    public a_2(Context context) { this.context = context; }
    public a_2 a(c_2 source) { this.source = source; return this; }
    public a_2 a(String url) { this.url = url; return this; }
    public a_2 a(b_2 listener) { this.listener = listener; return this; }

    /**
     * A JSON check runs on a new thread, a Play check on the calling thread; either way results
     * reach the listener through the main looper.
     */
    public void a() { if (source == c_2.JSON) new Thread(this::check).start(); else check(); }

    private void check() {
        try {
            String current = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            current = current == null ? "0" : current;
            String latest = current, link = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
            // For Google Play no request is made and the current version stands as latest, so no
            // update is ever reported, where the library reads the store listing.
            if (source == c_2.JSON) {
                String server = System.getProperty("updater.server", "http://127.0.0.1:8099").replaceAll("/+$", "");
                HttpURLConnection c = (HttpURLConnection) new URL(server + new URL(url).getFile()).openConnection();
                c.setConnectTimeout(10000);
                c.setReadTimeout(10000);
                try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
                    JSONObject json = new JSONObject(in.useDelimiter("\\A").next());
                    latest = json.getString("latestVersion");
                    link = json.getString("url");
                } finally {
                    c.disconnect();
                }
            }
            com.github.a.a.c.b_2 update = new com.github.a.a.c.b_2(latest, new URL(link));
            boolean newer = compare(latest, current) > 0;
            post(() -> listener.a(update, newer));
        } catch (JSONException | MalformedURLException e) {
            post(() -> listener.a(com.github.a.a.a.a_2.JSON_ERROR));
        } catch (Exception e) {
            post(() -> listener.a(com.github.a.a.a.a_2.NETWORK_NOT_AVAILABLE));
        }
    }

    private void post(Runnable call) { if (listener != null) new Handler(Looper.getMainLooper()).post(call); }

    static int compare(String x, String y) {
        String[] a = x.trim().split("\\."), b = y.trim().split("\\.");
        for (int k = 0; k < Math.max(a.length, b.length); k++) {
            String p = k < a.length ? a[k].replaceAll("^0*(\\d*).*$", "$1") : "";
            String q = k < b.length ? b[k].replaceAll("^0*(\\d*).*$", "$1") : "";
            int d = p.length() != q.length() ? p.length() - q.length() : p.compareTo(q);
            if (d != 0) return d;
        }
        return 0;
    }
}
