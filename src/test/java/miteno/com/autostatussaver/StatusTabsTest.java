/*
 * Writes status files into the folders, starts Home and works its three tabs, taken from the
 * support fragment manager by position. Position 0 is the Auto summary, 1 is Recent over the
 * statuses folder and 2 is Saved over the synced folder. Actions are checked through the intents
 * Home starts, read from its shadow, and through the files they leave behind. Shares are wrapped
 * in a chooser, which a helper unwraps. The last test checks how ads are laid into the Recent
 * grid.
 */
package miteno.com.autostatussaver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.android.gms.ads.e;

import java.io.File;
import java.util.List;

import miteno.com.autostatussaver.gallery.GalleryAdapter;
import miteno.com.autostatussaver.utils.Ads;
import miteno.com.autostatussaver.utils.SharedPrefs;
import miteno.com.autostatussaver.utils.StatusStorage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaScannerConnection;

/** The Auto, Recent and Saved tabs over status files the test writes. */
@RunWith(RobolectricTestRunner.class)
public class StatusTabsTest extends AppTest {

    /**
     * Runs before each test, so no files from an earlier test show in the tabs or counts.
     */
    @Before
    public void emptyFolders() {
        clear(new File(StatusStorage.statusesDir));
        clear(new File(StatusStorage.syncedDir));
        clear(new File(StatusStorage.sharedDir));
        grantStorage();
    }

    /**
     * Relies on the fragments being listed in tab order and on each list tab's root view being its
     * RecyclerView.
     */
    private static RecyclerView tab(Home home, int position) {
        List<Fragment> fragments = home.getSupportFragmentManager().getFragments();
        return (RecyclerView) fragments.get(position).getView();
    }

    /**
     * Asserts that a share went through a chooser and returns the intent inside it.
     */
    private static Intent chosen(Home home) {
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void autoTabShowsLastRunCountsAndButtons() throws Exception {
        writeFile(StatusStorage.statusesDir, "a.jpg", 1_000_000_000_000L);
        writeFile(StatusStorage.statusesDir, "b.jpg", 1_000_000_000_000L);
        writeFile(StatusStorage.syncedDir, "a.jpg", 1_000_000_000_000L);
        // The last run is set 2 hours and 1 minute back, which the label shows as 2 hours ago.
        new SharedPrefs(app, true).putLong("SYNCED_TIME", System.currentTimeMillis() - 2 * 3600_000L - 60_000L);
        Home home = startHome();
        TextView synced = home.findViewById(R.id.synced);
        // The counts are filled in after the screen starts, so the test waits until the first one
        // has text.
        idleUntil(200, () -> synced.getText().length() > 0);
        // One of the two statuses is already synced, and the count text reads status even for 2.
        assertEquals("1 status", synced.getText().toString());
        assertEquals("2 status", ((TextView) home.findViewById(R.id.recent)).getText().toString());
        assertEquals("2 hours ago", ((TextView) home.findViewById(R.id.last_run)).getText().toString());

        home.findViewById(R.id.settings).performClick();
        assertEquals(miteno.com.autostatussaver.Prefs.Settings.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.help).performClick();
        assertEquals(Help.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.share).performClick();
        // The app's share text carries the package name.
        assertTrue(chosen(home).getStringExtra(Intent.EXTRA_TEXT).contains(app.getPackageName()));
    }

    @Test
    public void recentTabListsNewestFirstPreviewsSavesAndShares() throws Exception {
        writeFile(StatusStorage.statusesDir, "old.jpg", 1_000_000_000_000L);
        writeFile(StatusStorage.statusesDir, "new.mp4", 1_100_000_000_000L);
        // The .nomedia file has the newest time yet is never listed, so only two items show.
        writeFile(StatusStorage.statusesDir, ".nomedia", 1_200_000_000_000L);
        Home home = startHome();
        RecyclerView recent = tab(home, 1);
        assertEquals(2, recent.getAdapter().getItemCount());

        // The newer file comes first, so the first cell is new.mp4, and a Recent preview carries
        // type 1.
        recent.getChildAt(0).performClick();
        Intent preview = shadowOf(home).getNextStartedActivity();
        assertEquals("new.mp4", preview.getStringExtra("EXTRA_FILE"));
        assertEquals(1, preview.getIntExtra("EXTRA_TYPE", 0));

        assertEquals(0, tab(home, 2).getAdapter().getItemCount());
        // The save action on the second cell copies old.jpg into the synced folder, and the Saved
        // tab's count follows.
        recent.getChildAt(1).findViewById(R.id.action).performClick();
        idle(100);
        assertTrue(new File(StatusStorage.syncedDir, "old.jpg").exists());
        assertEquals(1, tab(home, 2).getAdapter().getItemCount());

        recent.getChildAt(0).findViewById(R.id.share).performClick();
        Intent share = chosen(home);
        // An mp4 is shared as video.
        assertEquals("video/*", share.getType());
        assertTrue(((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith("new.mp4"));
    }

    @Test
    public void savedTabPreviewsAndMovesToGallery() throws Exception {
        writeFile(StatusStorage.syncedDir, "kept.jpg", 1_000_000_000_000L);
        Home home = startHome();
        RecyclerView saved = tab(home, 2);
        saved.getChildAt(0).performClick();
        // A Saved preview carries type 2, unlike the Recent tab's 1.
        assertEquals(2, shadowOf(home).getNextStartedActivity().getIntExtra("EXTRA_TYPE", 0));

        // In the Saved tab the action puts the file into the shared folder and hands its path to
        // the media scanner.
        saved.getChildAt(0).findViewById(R.id.action).performClick();
        File moved = new File(StatusStorage.sharedDir, "kept.jpg");
        assertTrue(moved.exists());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(moved.getPath()));
        saved.getChildAt(0).findViewById(R.id.share).performClick();
        // A jpg is shared as an image.
        assertEquals("image/*", chosen(home).getType());
    }

    @Test
    public void everyNinthCellIsAFullWidthAdTakingTheAdIdsInTurn() throws Exception {
        for (int i = 0; i < 20; i++) {
            // Times fall as i rises, so s0 is the newest and is listed first.
            writeFile(StatusStorage.statusesDir, "s" + i + ".jpg", 1_000_000_000_000L - i * 1000L);
        }
        Home home = startHome();
        RecyclerView recent = tab(home, 1);
        GalleryAdapter adapter = (GalleryAdapter) recent.getAdapter();
        GridLayoutManager.SpanSizeLookup spans = ((GridLayoutManager) recent.getLayoutManager()).getSpanSizeLookup();
        // With an ad after every 8 statuses, 20 statuses take 2 ads, at positions 8 and 17, for 22
        // cells.
        assertEquals(22, adapter.getItemCount());
        // Ad cells take 2 spans and status cells 1, as at positions 7 and 8.
        assertEquals(1, spans.getSpanSize(7));
        assertEquals(2, spans.getSpanSize(8));
        assertEquals(2, spans.getSpanSize(17));
        // A status's index is its position less the ads before it: position 9 has one ad before
        // it, giving s8, and position 21 has two, giving s19.
        assertEquals("s7.jpg", adapter.getItem(7));
        assertEquals("s8.jpg", adapter.getItem(9));
        assertEquals("s19.jpg", adapter.getItem(21));
        String[] ids = {Ads.getAdId(Ads.AdType.REC), Ads.getAdId(Ads.AdType.REC_2)};
        for (int k = 0; k < 2; k++) {
            // Ad cells are built and bound by hand at 8 and 17; the first ad takes the REC id and
            // the second REC_2.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(recent, adapter.getItemViewType(8 + 9 * k));
            adapter.bindViewHolder(holder, 8 + 9 * k);
            // The bound banner is the cell's first child, and the banner stub keeps the id it was
            // given.
            e ad = (e) ((android.view.ViewGroup) holder.itemView).getChildAt(0);
            assertEquals(ids[k], ad.getAdUnitId());
        }
    }
}
