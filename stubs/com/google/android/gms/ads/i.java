/* Stand-in for the ad SDK's entry point (com.google.android.gms.ads), written from this app's calls.
   No ad network can be had here: it only records the app id. */
package com.google.android.gms.ads;

import android.content.Context;

public class i {
    public static String appId;

    /**
     * Only stores the id; nothing is started, unlike the SDK's initialization.
     */
    public static void a(Context context, String appId) {
        i.appId = appId;
    }
}
