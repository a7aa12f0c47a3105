/* Stand-in for the ad SDK's banner view (com.google.android.gms.ads): a plain placeholder box that
   shows where the banner goes, with no network. */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class e extends TextView {
    private d_2 size = d_2.g;
    private String adUnitId;

    public e(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.DKGRAY);
    }

    public void setAdSize(d_2 size) {
        this.size = size;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    /**
     * Loading only sizes the box and labels it, where the SDK fetches an ad and reports to its
     * listener.
     */
    public void a(c_2 request) {
        float density = getResources().getDisplayMetrics().density;
        setMinimumWidth((int) (size.width * density));
        setMinimumHeight((int) (size.height * density));
        setText("Ad");
    }
}
