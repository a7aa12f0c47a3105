/*
 * Pager adapter over three parallel lists that addTab grows together, so index i gives one tab's
 * fragment, title and icon. getCount is the number of addTab calls.
 */
package miteno.com.autostatussaver.base;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * One page a tab, each with its title and icon.
 */
public class TabPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private final List<Integer> icons = new ArrayList<>();

    public TabPagerAdapter(FragmentManager manager) {
        super(manager);
    }

    public void addTab(Fragment fragment, String title, int iconRes) {
        fragments.add(fragment);
        titles.add(title);
        icons.add(iconRes);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    /**
     * Call after TabLayout.setupWithViewPager, which rebuilds the tabs.
     */
    public void bindTabTitles(TabLayout tabLayout) {
        // Stops at the shorter of the tab count and the title count, so a layout with fewer tabs
        // than pages skips the extra pages instead of throwing. icons always has the same length
        // as titles.
        for (int i = 0; i < tabLayout.getTabCount() && i < titles.size(); i++) {
            tabLayout.getTabAt(i).setText(titles.get(i)).setIcon(icons.get(i));
        }
    }
}
