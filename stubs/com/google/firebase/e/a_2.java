/* Stand-in for remote config (com.google.firebase.e), written from this app's calls: the values come
   from the defaults XML the app loads; no config server can be had, so fetch and activate change
   nothing. */
package com.google.firebase.e;

import android.content.res.XmlResourceParser;

import com.google.firebase.provider.FirebaseInitProvider;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

public class a_2 {
    private static a_2 instance;
    private final Map<String, String> values = new HashMap<>();
    private f settings = new f.a_2().a();

    public static synchronized a_2 a() {
        if (instance == null) instance = new a_2();
        return instance;
    }

    public void a(f settings) {
        this.settings = settings;
    }

    /** Loads the defaults from an XML resource of entry elements, each with a key and a value. */
    public void a(int xmlRes) {
        try (XmlResourceParser parser = FirebaseInitProvider.context().getResources().getXml(xmlRes)) {
            String tag = null, key = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
                    key = parser.getText().trim();
                } else if (event == XmlPullParser.TEXT && "value".equals(tag)) {
                    values.put(key, parser.getText().trim());
                } else if (event == XmlPullParser.END_TAG) {
                    tag = null;
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot read remote config defaults", e);
        }
    }

    public g c() {
        return new g(settings);
    }

    /**
     * Always false because nothing fetched is ever activated, where the SDK reports whether
     * fetched values went live.
     */
    public boolean b() {
        return false;
    }

    /**
     * Ignores the expiry and returns nothing, where the SDK fetches and returns a task.
     */
    public void a(long cacheExpirationSeconds) {
    }

    public boolean getBoolean(String key) {
        return Boolean.parseBoolean(values.get(key));
    }

    public String getString(String key) {
        String value = values.get(key);
        return value == null ? "" : value;
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(values.get(key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
