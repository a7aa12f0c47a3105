/*
 * Drives the screens and two helper classes through Robolectric. The intro, Help and About
 * activities are built with setup() and their buttons are clicked. Each started screen is read
 * back from the shadow's queue of started intents. A second AppIntro is built to show that a skip
 * is remembered across instances. ItemList is checked for deep cloning and joined HTML, and
 * GlideRequestOptions for keeping its own type through every chained call.
 */
package miteno.com.autostatussaver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.signature.ObjectKey;

import java.util.ArrayList;

import org.a.items.ItemList;
import org.jsoup.nodes.Element;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest extends AppTest {

    /**
     * Takes the next intent from the shadow's queue of started activities, which also removes it,
     * so each call checks one start in order.
     */
    private static void assertOpened(Activity from, Class<?> screen) {
        assertEquals(screen.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void skippedIntroOpensHomeAndIsNotShownAgain() {
        AppIntro intro = Robolectric.buildActivity(AppIntro.class).setup().get();
        assertFalse(intro.isFinishing());
        intro.findViewById(com.github.paolorotolo.appintro.R.id.skip).performClick();
        assertOpened(intro, Home.class);

        // A fresh intro after a skip finishes at once and goes straight to Home, so the skip is
        // stored rather than held in the first instance.
        AppIntro again = Robolectric.buildActivity(AppIntro.class).setup().get();
        assertTrue(again.isFinishing());
        assertOpened(again, Home.class);
    }

    @Test
    public void helpShowsThreeSlidesAndDoneOrSkipCloseIt() {
        // A new Help is built for each button because the click finishes it.
        for (int button : new int[]{com.github.paolorotolo.appintro.R.id.done, com.github.paolorotolo.appintro.R.id.skip}) {
            Help help = Robolectric.buildActivity(Help.class).setup().get();
            ViewPager pager = help.findViewById(com.github.paolorotolo.appintro.R.id.view_pager);
            assertEquals(3, pager.getAdapter().getCount());
            help.findViewById(button).performClick();
            assertTrue(help.isFinishing());
        }
    }

    @Test
    public void aboutShowsTheAuthorCard() {
        About about = Robolectric.buildActivity(About.class).setup().get();
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches any view whose text contains the given string, ignoring
        // case.
        about.getWindow().getDecorView().findViewsWithText(found, "Jordan Doe", View.FIND_VIEWS_WITH_TEXT);
        assertFalse(found.isEmpty());
    }

    @Test
    public void itemListCopiesDeeplyAndJoinsRenderings() {
        ItemList items = new ItemList();
        // An empty list joins to an empty string.
        assertEquals("", items.joinText());
        for (String text : new String[]{"one", "two"}) {
            Element element = new Element("p");
            element.text(text);
            items.add(element);
        }
        ItemList copy = (ItemList) items.clone();
        // The clone holds new elements, so editing the copy's first element leaves the original's
        // text unchanged.
        assertNotSame(items.get(0), copy.get(0));
        copy.get(0).text("changed");
        // Both toString and joinText join each element's HTML with a newline: two paragraphs give
        // "<p>one</p>\n<p>two</p>".
        assertEquals("<p>one</p>\n<p>two</p>", items.toString());
        assertEquals("<p>changed</p>\n<p>two</p>", copy.joinText());
    }

    @Test
    public void glideOptionsKeepTheirTypeThroughEveryCallAndCopy() {
        GlideRequestOptions options = new GlideRequestOptions();
        // Each chained call must return the GlideRequestOptions subclass, not the base options
        // type, so a chain can go on calling its methods.
        Object[] results = {options.sizeMultiplier(0.5f), options.override(10, 10), options.apply(new GlideRequestOptions()),
                options.priority(Priority.HIGH), options.downsample(DownsampleStrategy.AT_MOST),
                options.set(Option.memory("k", 1), 2), options.transform(new CenterCrop()), options.skipMemoryCache(true),
                options.diskCacheStrategy(DiskCacheStrategy.NONE), options.signature(new ObjectKey("k")), options.decode(String.class),
                options.useAnimationPool(true), options.centerCrop(), options.centerInside(), options.circleCrop(), options.fitCenter(),
                options.optionalCenterCrop()};
        for (Object result : results) {
            assertTrue(result instanceof GlideRequestOptions);
        }
        // Clone gives a new object rather than the same one.
        assertNotSame(options, options.clone());
    }
}
