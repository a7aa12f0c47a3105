/*
 * Runs the main screen. onCreate builds the toolbar, the side drawer and a three-tab pager, shows
 * update prompts and sets up notifications. On first run it writes sync defaults and schedules the
 * two jobs, and it adds a banner ad when enabled. Drawer clicks are dispatched by item identifier
 * to other screens, sharing, rating, a video link and a background cache clear. Back steps to the
 * first tab before leaving. A permission grant recreates the activity; a denial opens a
 * non-cancelable dialog whose first refusal shows a second warning, tracked in permissionWarned.
 */
package miteno.com.autostatussaver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.d_2;
import com.google.android.gms.ads.e;
import com.google.firebase.iid.FirebaseInstanceId;
import com.mikepenz.materialdrawer.AccountHeader;
import com.mikepenz.materialdrawer.AccountHeaderBuilder;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.model.DividerDrawerItem;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.d;

import miteno.com.autostatussaver.Prefs.Settings;
import miteno.com.autostatussaver.base.BaseActivity;
import miteno.com.autostatussaver.base.TabPagerAdapter;
import miteno.com.autostatussaver.fragments.AutoSyncFragment;
import miteno.com.autostatussaver.fragments.RecentFragment;
import miteno.com.autostatussaver.job.GalleryJob;
import miteno.com.autostatussaver.job.SyncJob;
import miteno.com.autostatussaver.utils.Ads;
import miteno.com.autostatussaver.utils.AppUpdater;
import miteno.com.autostatussaver.utils.IntentHelper;
import miteno.com.autostatussaver.utils.PermissionUtils;
import miteno.com.autostatussaver.utils.SharedPrefs;

public class Home extends BaseActivity {

    protected Drawer drawer;
    protected AccountHeader accountHeader;
    TabLayout tabLayout;
    ViewPager viewPager;
    private TabPagerAdapter pagerAdapter;
    private LinearLayout adContainer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        Log.e("FCM", "Refreshed token: " + FirebaseInstanceId.a().d());

        setupToolbar();
        // setupDrawer hands toolbar to the drawer builder, so it must run after setupToolbar.
        setupDrawer(savedInstanceState);

        viewPager = (ViewPager) findViewById(R.id.pageViewer);
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        adContainer = (LinearLayout) findViewById(R.id.adView);

        // A limit of 2 keeps pages up to two away attached. With three tabs, that covers every tab
        // from any position: from Auto (0), Saved (2) is exactly two away.
        viewPager.setOffscreenPageLimit(2);
        // setupPager creates pagerAdapter and sets it on the pager, so it must come before
        // setupWithViewPager and bindTabTitles, which use that adapter.
        setupPager(viewPager);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        pagerAdapter.bindTabTitles(tabLayout);

        AppUpdater.showPrompts(this);
        setupNotifications();

        /**
         * Setup Auto Sync
         * */
        if (!prefs.getBoolean("FIRST_RUN")) {

            // This block runs while FIRST_RUN reads false. The flag is written before anything
            // else, so the defaults and schedules below happen once unless the preference is
            // cleared.
            prefs.putBoolean("FIRST_RUN", true);

            // Defaults go to a separate SharedPrefs created with true, not to prefs. The intervals
            // are stored as strings while the same 360 is passed to both schedule calls, so
            // changing the default means changing all four values together.
            SharedPrefs settings = new SharedPrefs(this, true);
            settings.putBoolean("autosync", true);
            settings.putString("autosync_interval", "360");

            settings.putBoolean("autosave", true);
            settings.putString("autosave_interval", "360");

            // schedule for first time
            SyncJob.schedule(360);
            GalleryJob.schedule(360);
        }


        // When the home ad is disabled, the container is set to GONE so it takes no layout space.
        // Otherwise an ad view is created in code, given a size and the unit id, attached to the
        // container and then loaded with a fresh request.
        if (Ads.isAdEnabled(Ads.AdType.HOME)) {
            e adView = new e(context);
            adView.setAdSize(d_2.g);
            adView.setAdUnitId(Ads.getAdId(Ads.AdType.HOME));
            adContainer.addView(adView);
            com.google.android.gms.ads.c_2 adRequest = new com.google.android.gms.ads.c_2.a_2()
                    .a();
            adView.a(adRequest);
        } else {
            adContainer.setVisibility(View.GONE);
        }
    }

    private void setupNotifications() {
        com.google.firebase.messaging.a_2.a().a("all");
        com.google.firebase.messaging.a_2.a().a("v_10");
        Log.e("WHATSAPP", String.valueOf(FirebaseInstanceId.a().d()));

        // Create channel to show notifications.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This block runs only from API 26, where channels exist; on older versions the
            // NotificationChannel class is absent. Creating the channel on every launch is
            // allowed, because an existing channel with the same id is kept rather than
            // duplicated.
            String channelId = "default";
            String channelName = getString(R.string.app_name);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            NotificationChannel channel = new NotificationChannel(channelId,
                    channelName, NotificationManager.IMPORTANCE_HIGH);
            channel.setLightColor(Color.GREEN);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * The tab order fixes the indices used elsewhere: Auto is 0, Recent 1 and Saved 2, and
     * onBackPressed treats 0 as the home tab. The arguments 1 and 2 are the only difference
     * between the Recent and Saved fragments.
     */
    private void setupPager(ViewPager viewPager) {
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addTab(new AutoSyncFragment(), "Auto", R.drawable.icon_auto);
        pagerAdapter.addTab(RecentFragment.newInstance(1), "Recent", R.drawable.icon_recent);
        pagerAdapter.addTab(RecentFragment.newInstance(2), "Saved", R.drawable.icon_saved);
        viewPager.setAdapter(pagerAdapter);
    }

    @Override
    public void onBackPressed() {
        // From Recent or Saved, Back scrolls to Auto; only from Auto does it reach the default
        // handling. For example, on Saved the first Back shows Auto and the second leaves.
        if (viewPager.getCurrentItem() > 0) {
            viewPager.setCurrentItem(0, true);
        } else {
            super.onBackPressed();
        }
    }

    protected void setupDrawer(Bundle savedInstanceState) {
        accountHeader = new AccountHeaderBuilder()
                .withActivity(this)
                .withCompactStyle(false)
                .withHeaderBackground(R.drawable.home_image)
                .withSavedInstance(savedInstanceState)
                .build();

        // The long given to each item must match a case in the switch below. Watch Video uses 6
        // even though it is listed fifth. The DividerDrawerItem gets no number and falls to
        // default.
        drawer = new DrawerBuilder()
                .withActivity(this)
                .withAccountHeader(accountHeader)
                .withToolbar(toolbar)
                .withActionBarDrawerToggle(true)
                .addDrawerItems(new PrimaryDrawerItem().withName("About").withIdentifier(0L).withIcon(R.drawable.icon_about)
                        , new PrimaryDrawerItem().withName("Help").withIdentifier(1L).withIcon(R.drawable.icon_help)
                        , new PrimaryDrawerItem().withName("Share").withIdentifier(2L).withIcon(R.drawable.icon_share_black)
                        , new PrimaryDrawerItem().withName("Rate Us").withIdentifier(3L).withIcon(R.drawable.icon_star)
                        , new PrimaryDrawerItem().withName("Watch Video").withIdentifier(6L).withIcon(R.drawable.icon_play)
                        , new DividerDrawerItem()
                        , new PrimaryDrawerItem().withName("Settings").withIdentifier(4L).withIcon(R.drawable.icon_settings)
                        , new PrimaryDrawerItem().withName("Clear Cache").withIdentifier(5L).withIcon(R.drawable.icon_delete_black)
                )
                .withSavedInstance(savedInstanceState)
                .withSelectedItem(-1L)
                .withOnDrawerItemClickListener(new Drawer.OnDrawerItemClickListener() {
                    @Override
                    public boolean onItemClick(View view, int position, IDrawerItem drawerItem) {
                        // A null item skips the switch but still reaches the reset below. The long
                        // identifier is cast to int for the switch, and every value used here
                        // fits.
                        if (drawerItem != null) {
                            switch ((int) drawerItem.getIdentifier()) {
                                case 0: {
                                    startActivity(new Intent(Home.this, About.class));
                                    break;
                                }
                                case 1: {
                                    startActivity(new Intent(Home.this, Help.class));
                                    break;
                                }
                                case 2: {
                                    IntentHelper.shareApp(context);
                                    break;
                                }
                                case 3: {
                                    IntentHelper.rateApp(context);
                                    // The thank-you message appears as soon as the rating screen
                                    // is launched; nothing checks whether a rating was made.
                                    helper.showMessage("Thankyou for rating our App, It means a'lot to us");
                                    break;
                                }
                                case 4: {
                                    startActivity(new Intent(Home.this, Settings.class));
                                    break;
                                }

                                case 5: {
                                    // Glide requires clearDiskCache to run off the main thread, so
                                    // it runs in doInBackground. The two messages come from
                                    // onPreExecute and onPostExecute, which run on the main
                                    // thread.
                                    new AsyncTask<Void, Void, Void>() {
                                        @Override
                                        protected void onPreExecute() {
                                            super.onPreExecute();
                                            helper.showMessage("Clearing cache...");
                                        }

                                        @Override
                                        protected void onPostExecute(Void aVoid) {
                                            super.onPostExecute(aVoid);
                                            helper.showMessage("Cache Cleared.");
                                        }

                                        @Override
                                        protected Void doInBackground(Void... voids) {
                                            Glide.get(context).clearDiskCache();
                                            return null;
                                        }
                                    }.execute();
                                    break;
                                }

                                case 6: {
                                    IntentHelper.openUrl(context, "https://www.youtube.com/watch?v=6CsXCw7aASo");
                                    break;
                                }

                                default: {
                                    break;
                                }
                            }
                        }
                        // Resetting to -1 clears the highlight, matching withSelectedItem(-1L) at
                        // build time. Returning false reports the click as not consumed, so the
                        // drawer handles it itself and closes.
                        drawer.setSelection(-1L);
                        return false;
                    }
                })
                .build();
    }

    /**
     * Held per instance, so it starts false again whenever the activity is recreated. It lets the
     * first listener below warn once before giving up.
     */
    boolean permissionWarned = false;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // An empty permissions array, as when the request is interrupted, leaves the screen as it
        // is. Only the first result is checked, so a request for several permissions is judged by
        // its first entry.
        if (permissions.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Recreating reruns onCreate so the tabs are built again now that access is
                // granted.
                recreate();
            } else {
                final d dialog = new com.ontbee.legacyforks.cn.pedant.SweetAlert.d(this, 3);
                dialog.a("Permission required!")
                        .b("Storage permission is required to read and sync the Statuses. Without it, this app will not work.")
                        .d("App Settings")
                        .c("No")
                        .a(new d.a_2() {
                            @Override
                            public void a(d sDialog) {
                                // On the first call, this sets permissionWarned and rewrites the
                                // dialog's texts into a second warning instead of leaving. Any
                                // later call runs sDialog.a() and finishes the activity.
                                if (!permissionWarned) {
                                    permissionWarned = true;
                                    sDialog.a("Are you Sure?")
                                            .b("This app solely depends upon storage and will not work without STORAGE permissions. Allow permissions to keep enjoying amazing features of this app.")
                                            .c("Bye Bye")

                                            .a(1);
                                } else {
                                    sDialog.a();
                                    finish();
                                }
                            }
                        })
                        .b(new d.a_2() {
                            @Override
                            public void a(d sDialog) {
                                // Unlike the first listener, this one finishes on its first call,
                                // right after calling PermissionUtils.openAppSettings.
                                dialog.a();
                                PermissionUtils.openAppSettings(Home.this);
                                finish();
                            }
                        });
                // Back presses and outside touches cannot dismiss the dialog, so the activity only
                // moves on through one of the two listeners.
                dialog.setCancelable(false);
                dialog.show();
            }
        }
    }

}
