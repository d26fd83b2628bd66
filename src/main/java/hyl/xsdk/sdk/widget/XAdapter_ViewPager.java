/*
 * Serves a caller-built list of fragments to a ViewPager as its pages, one page per entry, and
 * names pages from a parallel tabs list when the flag says every tab is a String; a null fragment
 * list gives zero pages.
 */
package hyl.xsdk.sdk.widget;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public class XAdapter_ViewPager<T extends Fragment> extends XAdapter_ViewPager_XSDK {
    FragmentManager fm;
    private List<T> list;
    private List<Object> tabs;
    private boolean isTabsAllStringType;

    public XAdapter_ViewPager(FragmentManager fm, List<T> list, List<Object> tabs, boolean isTabsAllStringType) {
        super(fm);
        this.fm = fm;
        this.list = list;
        this.tabs = tabs;
        this.isTabsAllStringType = isTabsAllStringType;
    }

    @Override
    public Fragment getItem(int position) {
        return list == null ? null : list.get(position);
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (isTabsAllStringType) {
            // Tab titles are used only when both lists exist and have equal sizes, and each tab
            // entry is then cast straight to String.
            if (tabs == null || list == null || tabs.size() != list.size()) {
                return super.getPageTitle(position);
            }
            return (String) tabs.get(position);
        }
        return super.getPageTitle(position);
    }
}
