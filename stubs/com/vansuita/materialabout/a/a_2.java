/* Stand-in for MaterialAbout's builder, written from About.java's calls. */
package com.vansuita.materialabout.a;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class a_2 {
    private static final String[] SITES = {"Google Play", "play.google.com/store/apps/developer?id=",
        "GitHub", "github.com/", "Bitbucket", "bitbucket.org/", "Facebook", "facebook.com/", "Twitter", "twitter.com/",
        "LinkedIn", "linkedin.com/in/", "Google+", "plus.google.com/", "Instagram", "instagram.com/", "YouTube", "youtube.com/user/"};

    private final Activity activity;
    private final com.vansuita.materialabout.views.a_2 view;
    private final int dp;
    // stored layout options, index per setter: h(int) title, g text sp, f padding dp, e divider dp, flags
    private final int[] options = {0, 14, 8, 1, 0, 0, 0, 0};

    private a_2(Activity a) {
        activity = a;
        dp = Math.round(a.getResources().getDisplayMetrics().density);
        view = new com.vansuita.materialabout.views.a_2(a);
    }

    public static a_2 a(Activity a) { return new a_2(a); }
    public a_2 c(int photoRes) { return image(photoRes, 96); }
    public a_2 a(String name) { return text(name, 22, null); }
    public a_2 b(String subTitle) { return text(subTitle, 16, null); }
    public a_2 c(String brief) { return text(brief, 14, null); }
    public a_2 d(int appIconRes) { return image(appIconRes, 48); }
    public a_2 a(int appNameRes) { return text(activity.getString(appNameRes), 18, null); }
    public a_2 b() { return link("Rate app", "https://play.google.com/store/apps/details?id=" + activity.getPackageName()); }
    public a_2 a() { return option(7, 1); }
    public a_2 h(int v) { return option(0, v); }
    public a_2 g(int v) { return option(1, v); }
    public a_2 f(int v) { return option(2, v); }
    public a_2 e(int v) { return option(3, v); }
    public a_2 b(boolean v) { return option(4, v ? 1 : 0); }
    public a_2 a(boolean v) { return option(5, v ? 1 : 0); }
    public a_2 c(boolean v) { return option(6, v ? 1 : 0); }
    public a_2 r(String user) { return site(0, user); }
    public a_2 f(String user) { return site(1, user); }
    public a_2 g(String user) { return site(2, user); }
    public a_2 h(String user) { return site(3, user); }
    public a_2 i(String user) { return site(4, user); }
    public a_2 j(String user) { return site(5, user); }
    public a_2 k(String user) { return site(6, user); }
    public a_2 l(String user) { return site(7, user); }
    public a_2 m(String user) { return site(8, user); }
    public a_2 o(String email) { return link("Email", "mailto:" + email); }
    public a_2 n(String website) { return link("Website", website); }
    public a_2 a(String name, String phone) { return link("Call " + name, "tel:" + phone); }

    public a_2 c() {
        View line = new View(activity);
        line.setBackgroundColor(0x1F000000);
        view.getHolder().addView(line, -1, options[3] * dp);
        return this;
    }

    public com.vansuita.materialabout.views.a_2 C() { return view; }

    /**
     * This stub reads only indices 1 to 3, so values set at 0 and 4 to 7 change nothing shown,
     * whereas the library's matching setters do change its layout.
     */
    private a_2 option(int i, int v) { options[i] = v; return this; }
    private a_2 site(int i, String user) { return link(SITES[2 * i], "https://" + SITES[2 * i + 1] + Uri.encode(user, "+@.")); }
    private a_2 link(String label, String uri) { return text(label, options[1], new Intent(Intent.ACTION_VIEW, Uri.parse(uri))); }

    private a_2 image(int res, int size) {
        ImageView image = new ImageView(activity);
        image.setImageResource(res);
        view.getHolder().addView(image, size * dp, size * dp);
        return this;
    }

    private a_2 text(String value, int sp, final Intent intent) {
        TextView text = new TextView(activity);
        text.setText(value);
        text.setTextSize(sp);
        text.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        view.getHolder().addView(text);
        if (intent != null) {
            text.setTextColor(0xFF1E88E5);
            text.setPadding(0, options[2] * dp, 0, options[2] * dp);
            text.setOnClickListener(v -> activity.startActivity(intent));
        }
        return this;
    }
}
