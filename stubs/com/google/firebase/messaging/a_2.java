/* Stand-in for the push SDK's topic subscription (com.google.firebase.messaging): the topics are kept
   in the app's preferences, as no push server can be had. */
package com.google.firebase.messaging;

import android.content.SharedPreferences;

import com.google.firebase.provider.FirebaseInitProvider;

import java.util.HashSet;
import java.util.Set;

public class a_2 {
    private static final a_2 instance = new a_2();

    public static a_2 a() {
        return instance;
    }

    public synchronized void a(String topic) {
        SharedPreferences prefs = FirebaseInitProvider.context().getSharedPreferences("firebase_messaging", 0);
        Set<String> topics = new HashSet<>(prefs.getStringSet("topics", new HashSet<String>()));
        topics.add(topic);
        prefs.edit().putStringSet("topics", topics).apply();
    }
}
