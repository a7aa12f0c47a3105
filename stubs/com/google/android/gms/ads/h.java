/* Stand-in for the ad SDK's interstitial (com.google.android.gms.ads): a request loads at once, as
   no network can be had, and showing it uses it up. */
package com.google.android.gms.ads;

import android.content.Context;

public class h {
    private String adUnitId;
    private boolean loaded;

    public h(Context context) {
    }

    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(c_2 request) {
        // Without an ad unit id this stays unloaded, where the SDK throws.
        loaded = adUnitId != null;
    }

    public boolean a() {
        return loaded;
    }

    public void b() {
        loaded = false;
    }
}
