package miteno.com.autostatussaver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

import org.a.items.ItemList;
import org.jsoup.nodes.Element;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest extends AppTest {

    private static void assertOpened(Activity from, Class<?> screen) {
        assertEquals(screen.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void skippedIntroOpensHomeAndIsNotShownAgain() {
        AppIntro intro = Robolectric.buildActivity(AppIntro.class).setup().get();
        assertFalse(intro.isFinishing());
        intro.findViewById(com.github.paolorotolo.appintro.R.id.skip).performClick();
        assertOpened(intro, Home.class);

        AppIntro again = Robolectric.buildActivity(AppIntro.class).setup().get();
        assertTrue(again.isFinishing());
        assertOpened(again, Home.class);
    }

    @Test
    public void helpShowsThreeSlidesAndDoneOrSkipCloseIt() {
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
        about.getWindow().getDecorView().findViewsWithText(found, "Jordan Doe", View.FIND_VIEWS_WITH_TEXT);
        assertFalse(found.isEmpty());
    }

    @Test
    public void itemListCopiesDeeplyAndJoinsRenderings() {
        ItemList items = new ItemList();
        assertEquals("", items.joinText());
        for (String text : new String[]{"one", "two"}) {
            Element element = new Element("p");
            element.text(text);
            items.add(element);
        }
        ItemList copy = (ItemList) items.clone();
        assertNotSame(items.get(0), copy.get(0));
        copy.get(0).text("changed");
        assertEquals("<p>one</p>\n<p>two</p>", items.toString());
        assertEquals("<p>changed</p>\n<p>two</p>", copy.joinText());
    }

    @Test
    public void glideOptionsKeepTheirTypeThroughEveryCallAndCopy() {
        GlideRequestOptions options = new GlideRequestOptions();
        Object[] results = {options.a(0.5f), options.a(10, 10), options.a(new GlideRequestOptions()),
                options.a(com.bumptech.glide.i.HIGH), options.a(com.bumptech.glide.load.d.a.j.AT_MOST),
                options.a(new com.bumptech.glide.load.h<>("k", 1), 2), options.a(bitmap -> bitmap), options.a(true),
                options.b(com.bumptech.glide.load.b.i.NONE), options.b(source -> source), options.b(String.class),
                options.b(true), options.d(), options.e(), options.f(), options.g(), options.h()};
        for (Object result : results) {
            assertTrue(result instanceof GlideRequestOptions);
        }
        for (Object copy : new Object[]{options.a(), options.clone()}) {
            assertTrue(copy instanceof GlideRequestOptions);
            assertNotSame(options, copy);
        }
    }
}
