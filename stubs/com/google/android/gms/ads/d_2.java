/* Stand-in for the ad SDK's ad size (com.google.android.gms.ads). */
package com.google.android.gms.ads;

public class d_2 {
    public static final d_2 g = new d_2(320, 50);

    public final int width;
    public final int height;

    public d_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
