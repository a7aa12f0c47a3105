/* Stand-in for MaterialAbout's view, written from About.java's calls. */
package com.vansuita.materialabout.views;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class a_2 extends ScrollView {

    public static class b_2 extends LinearLayout {
        b_2(Context context) { super(context); }

        public void a(int left, int top, int right, int bottom) { setPadding(left, top, right, bottom); }
    }

    private final b_2 holder;

    public a_2(Context context) {
        super(context);
        setLayoutParams(new LayoutParams(-1, -1));
        holder = new b_2(context);
        holder.setOrientation(LinearLayout.VERTICAL);
        holder.setGravity(Gravity.CENTER_HORIZONTAL);
        addView(holder);
    }

    public b_2 getHolder() { return holder; }
}
