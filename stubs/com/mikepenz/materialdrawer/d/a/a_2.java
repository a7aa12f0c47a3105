/* Stand-in for MaterialDrawer's item type, written from Home's calls. */
package com.mikepenz.materialdrawer.d.a;

public interface a_2 {
    long d();
}
