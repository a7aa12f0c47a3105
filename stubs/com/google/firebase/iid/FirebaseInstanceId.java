/* Stand-in for the push SDK's instance id (com.google.firebase.iid): this install's token, made once
   and kept in the app's preferences. */
package com.google.firebase.iid;

import android.content.SharedPreferences;

import com.google.firebase.provider.FirebaseInitProvider;

import java.util.UUID;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId instance = new FirebaseInstanceId();

    public static FirebaseInstanceId a() {
        return instance;
    }

    public synchronized String d() {
        SharedPreferences prefs = FirebaseInitProvider.context().getSharedPreferences("firebase_iid", 0);
        String token = prefs.getString("token", null);
        if (token == null) {
            // Made on the device and never null, where the real SDK fetches its token from
            // Firebase servers.
            token = UUID.randomUUID().toString();
            prefs.edit().putString("token", token).commit();
        }
        return token;
    }
}
