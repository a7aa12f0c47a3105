/* Stand-in for MaterialDrawer's header builder, written from Home's calls. */
package com.mikepenz.materialdrawer;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

public class b_2 {
    private Activity activity;
    private boolean compact;
    private int image;

    public b_2 a(Activity a) { activity = a; return this; }
    public b_2 a(boolean compactStyle) { compact = compactStyle; return this; }
    public b_2 a(int drawableRes) { image = drawableRes; return this; }
    public b_2 a(Bundle savedState) { return this; }

    public a_2 a() {
        a_2 header = new a_2(activity);
        header.setScaleType(a_2.ScaleType.CENTER_CROP);
        header.setImageResource(image);
        float dp = activity.getResources().getDisplayMetrics().density;
        header.setLayoutParams(new ViewGroup.LayoutParams(-1, (int) ((compact ? 96 : 160) * dp)));
        return header;
    }
}
