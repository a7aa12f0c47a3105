/*
 * Feeds a grid that mixes status file cells with ad cells. getItemCount, getItem and
 * getItemViewType share one position mapping that depends on the ad ids and the interval, so those
 * must change only through the setters, which refresh the whole list. Each file cell's click,
 * action and share handlers are set once per holder and look up the file at click time.
 */
package miteno.com.autostatussaver.gallery;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.d_2;
import com.google.android.gms.ads.e;

import java.util.ArrayList;
import java.util.List;

import miteno.com.autostatussaver.R;
import miteno.com.autostatussaver.base.BaseRecyclerAdapter;
import miteno.com.autostatussaver.utils.IntentHelper;
import miteno.com.autostatussaver.utils.LocalBroadcaster;
import miteno.com.autostatussaver.utils.StatusStorage;

/**
 * Grid cells for the status file names of one folder (type 1 statuses, type 2 synced). With ads,
 * every adInterval-th position, counted from 1, is an ad cell, and the file cells shift past it.
 */
public class GalleryAdapter extends BaseRecyclerAdapter<String, RecyclerView.ViewHolder> {

    private static final int VIEW_FILE = 0;
    private static final int VIEW_AD = 1;

    private final Activity activity;
    private final int layoutRes;
    private final int type;
    private final List<String> adIds = new ArrayList<>();
    private int adInterval = 0;

    public GalleryAdapter(Activity activity, List<String> items, int layoutRes, int type) {
        super(items);
        this.activity = activity;
        this.layoutRes = layoutRes;
        this.type = type;
    }

    public void disableAds() {
        adIds.clear();
        notifyDataSetChanged();
    }

    /**
     * Ad cells use the ids added here in turn.
     */
    public void addAd(String adId) {
        adIds.add(adId);
        notifyDataSetChanged();
    }

    public void setAdInterval(int adInterval) {
        this.adInterval = adInterval;
        notifyDataSetChanged();
    }

    private boolean hasAds() {
        // Both conditions guard the arithmetic below. With no ids, the modulo in onBindViewHolder
        // would divide by zero, and an interval of 1 would divide by zero in getItemCount.
        return !adIds.isEmpty() && adInterval > 1;
    }

    boolean isAd(int position) {
        return hasAds() && (position + 1) % adInterval == 0;
    }

    @Override
    public String getItem(int position) {
        // Subtracts one for each ad cell before the position. With adInterval 3, positions 0, 1,
        // 3, 4 and 6 map to items 0, 1, 2, 3 and 4, because positions 2 and 5 are ads.
        return items.get(hasAds() ? position - position / adInterval : position);
    }

    @Override
    public int getItemCount() {
        // Each ad follows adInterval - 1 files. With 5 files and an interval of 3 this gives 5 + 5
        // / 2 = 7 cells, with ads at positions 2 and 5. With 4 files it gives 6, so an ad can end
        // the list.
        return items.size() + (hasAds() ? items.size() / (adInterval - 1) : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return isAd(position) ? VIEW_AD : VIEW_FILE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_AD) {
            // The ad cell is built in code, not from layoutRes: a full-width frame whose single
            // child is created here and found again at index 0 when bound.
            FrameLayout frame = new FrameLayout(activity);
            frame.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            e adView = new e(activity);
            adView.setAdSize(d_2.g);
            frame.addView(adView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(frame) {
            };
        }
        final FileHolder holder = new FileHolder(LayoutInflater.from(activity).inflate(layoutRes, parent, false));
        // Each listener reads getAdapterPosition when clicked, so a recycled holder reports its
        // current position rather than the one it was created for.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
        holder.action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAction(getItem(holder.getAdapterPosition()));
            }
        });
        holder.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentHelper.shareFile(activity, StatusStorage.pathFor(getItem(holder.getAdapterPosition()), type));
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FileHolder) {
            FileHolder fileHolder = (FileHolder) holder;
            // The label matches onAction: type 1 saves to the synced folder, and any other type
            // copies to the gallery.
            fileHolder.action.setText(type == 1 ? "Save" : "To Gallery");
            Glide.with(activity).load(StatusStorage.pathFor(getItem(position), type)).into(fileHolder.thumb);
        } else {
            e adView = (e) ((ViewGroup) holder.itemView).getChildAt(0);
            // The n-th ad cell, counted from 0, uses id n modulo the id count. With interval 3,
            // position 2 takes id 0 and position 5 takes id 1; with a single id, every ad cell
            // shares it.
            adView.setAdUnitId(adIds.get(((position + 1) / adInterval - 1) % adIds.size()));
            adView.a(new c_2.a_2().a());
        }
    }

    /**
     * Recent statuses are saved into the synced folder, saved ones moved to the gallery.
     */
    private void onAction(String name) {
        StatusStorage storage = new StatusStorage(activity);
        String message;
        if (type == 1) {
            // The broadcast goes out only for a new save, so nothing is announced when the file
            // was already in the synced folder.
            boolean saved = storage.syncToSynced(name);
            if (saved) {
                new LocalBroadcaster(activity).sendLocalBroadcast("IMAGE_SAVED");
            }
            message = saved ? "Status saved" : "Already saved";
        } else {
            message = storage.copyToGallery(name) ? "Moved to gallery" : "Already in gallery";
        }
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    static class FileHolder extends RecyclerView.ViewHolder {
        final ImageView thumb;
        final Button action;
        final Button share;

        FileHolder(View itemView) {
            super(itemView);
            thumb = itemView.findViewById(R.id.thumb);
            action = itemView.findViewById(R.id.action);
            share = itemView.findViewById(R.id.share);
        }
    }
}
