/*
 * Opens four previews from the synced folder (type 2) in turn. Each check covers which view shows
 * the file, the banner's single child and the interstitial field, and the previews are closed
 * alternately by the up button and by back.
 */
package miteno.com.autostatussaver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.ads.h;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class PreviewTest extends AppTest {

    @Test
    public void showsImageOrVideoAndAnInterstitialEveryThirdOnClose() throws Exception {
        Field count = Preview.class.getDeclaredField("previewCount");
        count.setAccessible(true);
        // previewCount is static and can carry a count from earlier tests, so it is reset to make
        // the first preview here count as the first.
        count.set(null, 0);
        Field adField = Preview.class.getDeclaredField("interstitialAd");
        adField.setAccessible(true);
        String[] files = {"a.jpg", "b.mp4", "c.jpg", "d.jpg"};
        // The interstitial is expected on the first and fourth opens, every third counting from
        // the first.
        boolean[] withAd = {true, false, false, true};
        for (int n = 0; n < files.length; n++) {
            Intent intent = new Intent(app, Preview.class).putExtra("EXTRA_FILE", files[n]).putExtra("EXTRA_TYPE", 2);
            Preview preview = Robolectric.buildActivity(Preview.class, intent).setup().get();
            boolean jpg = files[n].endsWith(".jpg");
            assertEquals(jpg ? View.VISIBLE : View.GONE, preview.zoomImage.getVisibility());
            assertEquals(jpg ? View.GONE : View.VISIBLE, preview.videoView.getVisibility());
            assertEquals(1, ((android.view.ViewGroup) preview.findViewById(R.id.adView)).getChildCount());
            h ad = (h) adField.get(preview);
            assertEquals(withAd[n], ad != null && ad.a());
            if (n % 2 == 0) {
                assertTrue(preview.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
            } else {
                preview.onBackPressed();
            }
            assertTrue(preview.isFinishing());
            // After either way of closing, the field's a() must no longer return true.
            assertFalse(ad != null && ad.a());
        }
    }
}
