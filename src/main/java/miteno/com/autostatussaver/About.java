/*
 * Shows an about screen. A profile view is built from one chained call on the material about
 * library. It is wrapped in a LinearLayout that fills the window, and that layout becomes the
 * activity's content.
 */
package miteno.com.autostatussaver;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;

import miteno.com.autostatussaver.base.BaseActivity;

public class About extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseActivity.setAccentNavigationBar(this);

        com.vansuita.materialabout.views.a_2 about = com.vansuita.materialabout.a.a_2.a(this)
                .c(R.drawable.atiq_pic)
                .a("Jordan Doe")
                .b("Software Engineer & Developer")
                .c("Software Engineer, Full time FreeLancer, Full Stack LAMP Web Developer, Android Developer")
                .d(R.mipmap.ic_launcher_foreground)
                .a(R.string.app_name_short)
                .b()
                .a()
                .h(R.string.app_name_short)
                .b(true)
                .a(true)
                .c(false)
                .g(13)
                .f(4)
                .c()
                .e(2)
                .r("Jordan Doe")
                .f("jordandoe")
                .g("jordandoe")
                .o("me@jordandoe.example")
                .n("http://www.jordandoe.example")
                .h("jordandoe")
                .j("jordandoe")
                .i("jordandoe")
                .k("+jordandoe")
                .l("jordandoe")
                .a("Jordan Doe", "+15550100123")
                .m("jordandoe")
                .C();

        // A LinearLayout created in code holds the built view, so the margin set on its params
        // moves the whole screen.
        LinearLayout layout = new LinearLayout(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Pulls the layout up by 50 density-independent pixels. The value is multiplied by the
        // display density and truncated by the int cast; for example, density 2.625 gives -131.25,
        // which becomes -131 px.
        params.setMargins(0, (int) -(50 * getResources().getDisplayMetrics().density), 0, 0);
        layout.setLayoutParams(params);
        layout.addView(about);

        about.getHolder().a(0, 0, 0, 0);
        // Zeroes the holder's padding so its content reaches the edges of the layout.
        about.getHolder().setPadding(0, 0, 0, 0);

        setContentView(layout);
    }
}
