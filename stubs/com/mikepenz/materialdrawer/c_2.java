/* Stand-in for MaterialDrawer's drawer, written from Home's calls. */
package com.mikepenz.materialdrawer;

import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mikepenz.materialdrawer.d.j;

public class c_2 extends DrawerLayout {

    public interface a_2 {
        boolean a(View view, int position, com.mikepenz.materialdrawer.d.a.a_2 drawerItem);
    }

    private final d_2 b;
    private final LinearLayout panel;

    c_2(final d_2 b) {
        super(b.activity);
        this.b = b;
        int dp = Math.round(b.activity.getResources().getDisplayMetrics().density);
        ViewGroup root = b.activity.findViewById(android.R.id.content);
        View content = root.getChildAt(0);
        root.removeView(content);
        addView(content);
        panel = new LinearLayout(b.activity);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(0xFFFFFFFF);
        panel.setClickable(true);
        panel.addView(b.header != null ? b.header : new View(b.activity));
        addView(panel, new LayoutParams(280 * dp, -1, GravityCompat.START));
        root.addView(this);
        for (int i = 0; i < b.items.length; i++) {
            final int position = i;
            TextView row = new TextView(b.activity);
            if (!(b.items[i] instanceof j)) {
                row.setBackgroundColor(0x1F000000);
                panel.addView(row, -1, dp);
                continue;
            }
            row.setText(((j) b.items[i]).getName());
            row.setTextColor(0xDE000000);
            row.setCompoundDrawablesWithIntrinsicBounds(((j) b.items[i]).getIcon(), 0, 0, 0);
            row.setCompoundDrawablePadding(32 * dp);
            row.setPadding(16 * dp, 12 * dp, 16 * dp, 12 * dp);
            row.setOnClickListener(v -> {
                if (b.listener == null || !b.listener.a(v, position, b.items[position])) {
                    closeDrawer(GravityCompat.START);
                }
            });
            panel.addView(row);
        }
        if (b.toggle && b.toolbar != null) {
            ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(b.activity, this, b.toolbar, 0, 0);
            addDrawerListener(toggle);
            toggle.syncState();
        }
        a(b.selected);
    }

    public void a(long identifier) {
        for (int i = 0; i < b.items.length; i++) {
            if (b.items[i] instanceof j) {
                getItemView(i).setBackgroundColor(identifier != -1L && b.items[i].d() == identifier ? 0x1F000000 : 0);
            }
        }
    }

    public DrawerLayout getDrawerLayout() { return this; }
    public View getItemView(int position) { return panel.getChildAt(position + 1); }
}
