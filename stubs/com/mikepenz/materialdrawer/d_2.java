/* Stand-in for MaterialDrawer's drawer builder, written from Home's calls. */
package com.mikepenz.materialdrawer;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

public class d_2 {
    Activity activity;
    a_2 header;
    Toolbar toolbar;
    boolean toggle;
    com.mikepenz.materialdrawer.d.a.a_2[] items = {};
    long selected = -1L;
    c_2.a_2 listener;

    public d_2 a(Activity a) { activity = a; return this; }
    public d_2 a(a_2 h) { header = h; return this; }
    public d_2 a(Toolbar t) { toolbar = t; return this; }
    public d_2 c(boolean actionBarDrawerToggle) { toggle = actionBarDrawerToggle; return this; }
    public d_2 a(com.mikepenz.materialdrawer.d.a.a_2... i) { items = i; return this; }
    public d_2 a(Bundle savedState) { return this; }
    public d_2 a(long identifier) { selected = identifier; return this; }
    public d_2 a(c_2.a_2 l) { listener = l; return this; }
    public c_2 e() { return new c_2(this); }
}
