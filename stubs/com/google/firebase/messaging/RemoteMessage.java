/* Stand-in for the push SDK's message (com.google.firebase.messaging), built from what a message
   carries: "gcm.notification.title" and "gcm.notification.body" make the notification, the other
   text entries the data map. */
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final Map<String, String> data = new HashMap<>();
    private final a_2 notification;

    public RemoteMessage(Bundle extras) {
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            // Unlike the SDK's message, whose data map also leaves out from, message_type and
            // collapse_key, this stub keeps those keys.
            if (value instanceof String && !key.startsWith("gcm.") && !key.startsWith("google.")) {
                data.put(key, (String) value);
            }
        }
        String title = extras.getString("gcm.notification.title");
        String body = extras.getString("gcm.notification.body");
        notification = title != null || body != null ? new a_2(title, body) : null;
    }

    public Map<String, String> a() {
        return data;
    }

    public a_2 b() {
        return notification;
    }

    public static class a_2 {
        private final String title;
        private final String body;

        a_2(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String a() {
            return title;
        }

        public String b() {
            return body;
        }
    }
}
