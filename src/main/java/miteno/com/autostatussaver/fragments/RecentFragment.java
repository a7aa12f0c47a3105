/*
 * Lists status file names in a two-column grid and opens Preview for a tapped item. Type 1 lists
 * the statuses folder and type 2 the synced folder. The type comes in through newInstance's
 * arguments and is read in onCreate, before onViewCreated builds the adapter. When the REC ad slot
 * is enabled, ad ids are added to the adapter and each maxPerPage-th grid position spans both
 * columns. The list reloads when the view is created, on every resume, and, for type 2 only, on
 * each IMAGE_SAVED local broadcast; that receiver is registered in onViewCreated and removed in
 * onDestroyView.
 */
package miteno.com.autostatussaver.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

import miteno.com.autostatussaver.Preview;
import miteno.com.autostatussaver.R;
import miteno.com.autostatussaver.base.BaseFragment;
import miteno.com.autostatussaver.base.BaseRecyclerAdapter;
import miteno.com.autostatussaver.gallery.GalleryAdapter;
import miteno.com.autostatussaver.utils.Ads;
import miteno.com.autostatussaver.utils.LocalBroadcaster;
import miteno.com.autostatussaver.utils.StatusStorage;

public class RecentFragment extends BaseFragment {

  private GalleryAdapter adapter;
  private List<String> items;
  private RecyclerView recyclerView;

  /**
   * Static, so every instance sees the same value; it starts at 9 and is replaced by the
   * configured ad interval while ads are enabled.
   */
  public static int maxPerPage = 9;
  /**
   * 1 for recent statuses
   * 2 for synced (downloaded) statuses
   */
  private int type;
  private GridLayoutManager layoutManager;


  @Override
  protected int getLayoutId() {
    return R.layout.fragment_recent;
  }

  public static RecentFragment newInstance(int type) {
    RecentFragment fragment = new RecentFragment();
    Bundle args = new Bundle();
    args.putInt("type", type);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Falls back to type 1 (statuses) when no type argument was given.
    this.type = getArguments().getInt("type", 1);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    recyclerView = view.findViewById(R.id.list);

    layoutManager = new GridLayoutManager(context, 2);

    adapter = new GalleryAdapter(getActivity(), items, R.layout.recent_item,type);

    // Ads start off; the block below turns them on only when the REC slot is enabled.
    adapter.disableAds();

    if (Ads.isAdEnabled(Ads.AdType.REC)) {

      adapter.addAd(Ads.getAdId(Ads.AdType.REC));


      // A second ad id is added only when the configured total is exactly 2.
      if(Ads.getAdTotal(Ads.AdType.REC) == 2) {


        adapter.addAd(Ads.getAdId(Ads.AdType.REC_2));
      }

      //show ad after
      this.maxPerPage = (int) Ads.getAdAfter(Ads.AdType.REC);
      adapter.setAdInterval(maxPerPage);

      layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int i) {

          int after = RecentFragment.this.maxPerPage;

          // A position takes both columns when i+1 is a multiple of the interval: with 9,
          // positions 8, 17 and 26 fill a whole row and all others take one column.
          if(((i + 1) % after) > 0) {
            return 1;
          }
          return 2;
        }
      });


    }

    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAdapter(adapter);
    adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(View v, int position) {
        Preview.start(context, (String) adapter.getItem(position),type);
      }
    });

    reloadStatuses();

    // Only the synced list changes when an image is saved, so only type 2 listens.
    if(type == 2) {
      new LocalBroadcaster(context).registerReceiver("IMAGE_SAVED",refreshReceiver);
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    if(type == 2) {
      new LocalBroadcaster(context).unregisterReceiver(refreshReceiver);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    reloadStatuses();
  }

  private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      reloadStatuses();
    }
  };

  /**
   * Replaces all items with a fresh listing. Built from the activity, StatusStorage requests
   * storage permission when it is missing and shows an empty list until then.
   */
  public void reloadStatuses() {
    StatusStorage ss = new StatusStorage(getActivity());

    String[] entries = ss.listStatusesByType(type);

    adapter.clearItems();

    adapter.addItems(entries);
  }

}
