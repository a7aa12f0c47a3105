/*
 * Shows one status file full screen. start puts the path and type into the intent. onCreate
 * resolves the full path through StatusStorage and shows a JPG in a zoomable image, or anything
 * else in a video view with playback controls. An interstitial ad is requested on the first
 * preview and every Nth one after, counted across instances in previewCount, and is offered only
 * when the user leaves through closePreview.
 */
package miteno.com.autostatussaver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.d_2;
import com.google.android.gms.ads.e;
import com.google.android.gms.ads.h;
import com.jsibbold.zoomage.ZoomageView;

import miteno.com.autostatussaver.base.BaseActivity;
import miteno.com.autostatussaver.utils.Ads;
import miteno.com.autostatussaver.utils.StatusStorage;

public class Preview extends BaseActivity {

    /**
     * Static, so the count spans all Preview instances until the process ends.
     */
    private static int previewCount = 0;
    ZoomageView zoomImage;
    VideoView videoView;
    private LinearLayout adContainer;
    private h interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);

        adContainer = (LinearLayout) findViewById(R.id.adView);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        String path = getIntent().getStringExtra("EXTRA_FILE");
        int viewType = getIntent().getIntExtra("EXTRA_TYPE", 0);

        // finish does not return from onCreate, so the lines below still run with type 0.
        if (viewType == 0) finish();

        zoomImage = (ZoomageView) findViewById(R.id.preview_image);
        videoView = (VideoView) findViewById(R.id.preview_video);
        String pathFull = StatusStorage.pathFor(path, viewType);

        if (StatusStorage.isJpg(path)) {
            zoomImage.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(pathFull)
                    .into(zoomImage);
        } else {
            videoView.setVisibility(View.VISIBLE);
            videoView.setVideoPath(pathFull);
            MediaController controller = new MediaController(this);
            controller.setAnchorView(videoView);
            videoView.setMediaController(controller);
            videoView.start();
        }

        if (Ads.isAdEnabled(Ads.AdType.INSERTIAL)) {
            // With getAdAfter returning 3, counts 0, 3 and 6 request an ad, which are the 1st, 4th
            // and 7th previews. A result of 0 would throw ArithmeticException from the second
            // preview on, since only the first is short-circuited by the == 0 test.
            if (previewCount == 0 || previewCount % Ads.getAdAfter(Ads.AdType.INSERTIAL) == 0) {
                interstitialAd = new h(this);
                interstitialAd.a(Ads.getAdId(Ads.AdType.INSERTIAL));
                com.google.android.gms.ads.c_2 adRequest = new com.google.android.gms.ads.c_2.a_2()
                        .a();
                interstitialAd.a(adRequest);
            }
        }

        // Incremented after the check, so the first preview is tested with a count of 0.
        previewCount++;

        if (Ads.isAdEnabled(Ads.AdType.PREVIEW)) {
            e adView = new e(context);
            adView.setAdSize(d_2.g);
            adView.setAdUnitId(Ads.getAdId(Ads.AdType.PREVIEW));
            adContainer.addView(adView);
            com.google.android.gms.ads.c_2 adRequest = new com.google.android.gms.ads.c_2.a_2()
                    .a();
            adView.a(adRequest);
        } else {
            adContainer.setVisibility(View.GONE);
        }
    }

    /**
     * The extra keys must match those read in onCreate; a viewType of 0 makes the screen close at
     * once.
     */
    public static void start(Context context, String path, int viewType) {
        Intent intent = new Intent(context, Preview.class);
        intent.putExtra("EXTRA_FILE", path);
        intent.putExtra("EXTRA_TYPE", viewType);
        context.startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            closePreview();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        closePreview();
    }

    void closePreview() {
        if (interstitialAd != null && interstitialAd.a()) {
            interstitialAd.b();
        }
        finish();
    }
}
