/* Stand-in for MaterialDrawer's primary item, written from Home's calls. */
package com.mikepenz.materialdrawer.d;

public class j implements com.mikepenz.materialdrawer.d.a.a_2 {
    private String name;
    private long id = -1L;
    private int icon;

    public j a(String name) { this.name = name; return this; }
    public j a(long identifier) { id = identifier; return this; }
    public j a(int iconRes) { icon = iconRes; return this; }
    public long d() { return id; }
    public String getName() { return name; }
    public int getIcon() { return icon; }
}
