/* Stand-in for MaterialDrawer's account header, written from Home's calls. */
package com.mikepenz.materialdrawer;

public class a_2 extends android.widget.ImageView {
    a_2(android.content.Context context) { super(context); }
}
