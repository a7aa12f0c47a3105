/* Stand-in for MaterialDrawer's divider item, written from Home's calls. */
package com.mikepenz.materialdrawer.d;

public class g implements com.mikepenz.materialdrawer.d.a.a_2 {
    public long d() { return -1L; }
}
