/*
 * Shows the auto-sync dashboard: whether syncing is on and at what interval, when the last sync
 * ran, and how many files sit in the statuses folder and the synced folder. onViewCreated wires
 * the settings, help and share buttons, then calls refreshStatus. onResume calls refreshStatus
 * again, so changed values appear when the user returns to the screen. refreshStatus reads
 * preferences on the main thread but counts files on a background AsyncTask, and the counts are
 * posted back to the text views afterwards.
 */
package miteno.com.autostatussaver.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import miteno.com.autostatussaver.Help;
import miteno.com.autostatussaver.Prefs.Settings;
import miteno.com.autostatussaver.R;
import miteno.com.autostatussaver.base.BaseFragment;
import miteno.com.autostatussaver.utils.IntentHelper;
import miteno.com.autostatussaver.utils.SharedPrefs;
import miteno.com.autostatussaver.utils.StatusStorage;
import miteno.com.autostatussaver.utils.TimeAgo;

public class AutoSyncFragment extends BaseFragment {
  

  private TextView syncStatusText;
  private TextView lastRunText;
  private TextView recentCountText;
  private TextView syncedCountText;
  private ImageView settingsButton;
  private ImageView helpButton;
  private ImageView shareButton;
  SharedPrefs settings;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_auto;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Opens the default shared preferences (true), the store read for the autosync,
    // autosync_interval and SYNCED_TIME keys.
    settings = new SharedPrefs(context,true);
    syncStatusText = view.findViewById(R.id.auto_sync);
    lastRunText = view.findViewById(R.id.last_run);
    recentCountText = view.findViewById(R.id.recent);
    syncedCountText = view.findViewById(R.id.synced);
    settingsButton = view.findViewById(R.id.settings);
    helpButton = view.findViewById(R.id.help);
    shareButton = view.findViewById(R.id.share);

    settingsButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        startActivity(new Intent(context, Settings.class));
      }
    });

    helpButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        startActivity(new Intent(context, Help.class));
      }
    });

    shareButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        IntentHelper.shareApp(context);
      }
    });

    refreshStatus();
  }

  @Override
  public void onResume() {
    super.onResume();
    refreshStatus();
  }

  private void refreshStatus() {
    if(settings.getBoolean("autosync")) {
      syncStatusText.setText("Active every "+getIntervalLabel());
      // The same view is refreshed on every resume, so copying lastRunText's colors undoes the red
      // set by an earlier "InActive" pass.
      syncStatusText.setTextColor(lastRunText.getTextColors());
    }else{
      syncStatusText.setText("InActive");
      syncStatusText.setTextColor(Color.RED);
    }

    // An unwritten key reads as 0, which TimeAgo renders as "never".
    long lastRun = settings.getLong("SYNCED_TIME");
    lastRunText.setText(TimeAgo.timeAgo(lastRun));

    new AsyncTask<Void, Void, Integer[]>() {
      @Override
      protected Integer[] doInBackground(Void... voids) {


        // StatusStorage is built from a plain Context, so it never requests permission; without
        // read access both listings come back empty and the counts show 0.
        Context context = AutoSyncFragment.this.context;
        StatusStorage ss = new StatusStorage(context);
        // Slot 0 holds the statuses count and slot 1 the synced count. If listing throws, the
        // slots not yet filled stay 0.
        Integer[] count = {0, 0};
        try {
          count[0] = ss.listStatuses().length;
          count[1] = ss.listSynced().length;
        } catch (Exception e) {

        }
        return count;
      }

      @Override
      protected void onPostExecute(Integer[] integers) {
        showCounts(integers);
      }

      // Slot 1 fills the synced view and slot 0 the recent view, giving text such as "3 status".
      protected void showCounts(Integer[] integers) {
        super.onPostExecute(integers);
        syncedCountText.setText(integers[1] + " status");
        recentCountText.setText(integers[0] + " status");
      }
    }.execute();
  }

  /**
   * Maps the stored minute count to a label, e.g. "120" gives "2 Hours". Any value not listed
   * leaves the label empty, and the status then reads "Active every ".
   */
  String getIntervalLabel() {

    String val = settings.getString("autosync_interval");
    String label = "";

    switch (val) {
      case "15":
        label = "15 Minutes";
        break;
      case "30":
        label = "30 Minutes";
        break;
      case "60":
        label = "1 Hour";
        break;
      case "120":
        label = "2 Hours";
        break;
      case "240":
        label = "4 Hours";
        break;
      case "360":
        label = "6 Hours";
        break;
      case "720":
        label = "12 Hours";
        break;
      case "1440":
        label = "1 Day";
        break;
    }

    return label;

  }

}
