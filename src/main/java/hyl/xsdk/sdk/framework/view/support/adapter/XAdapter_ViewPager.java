/*
 * Serves a fixed list of fragments as pager pages and, when the caller declares every tab a
 * String, uses the tab list as page titles; the base class reports every page as changed, so
 * notifyDataSetChanged makes the pager re-add all pages.
 */
package hyl.xsdk.sdk.framework.view.support.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/*
支持动态Tab的fragmentPagerAdpater
 */
public class XAdapter_ViewPager extends XAdapter_ViewPager_XSDK {

    FragmentManager fm;
    private List<Fragment> list;//全部fragment集合
    private List<Object> tabs;//tabs
    private boolean isTabsAllStringType;

    public XAdapter_ViewPager(FragmentManager fm, List<Fragment> list, List<Object> tabs, boolean isTabsAllStringType) {
        super(fm);
        this.fm = fm;
        this.list = list;
        this.tabs = tabs;
        this.isTabsAllStringType = isTabsAllStringType;
    }


    @Override
    public Fragment getItem(int position) {
        return list==null?null:list.get(position);
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    //TAB
    @Override
    public CharSequence getPageTitle(int position) {
        // The cast relies on the flag being true only when every tab is a String; with 3 fragments
        // and 3 tabs, position 1 returns tabs.get(1), while 3 fragments and 2 tabs fall through to
        // the default null title.
        if (isTabsAllStringType){//tab全部都是String类型
            //判断是否为空
            if (tabs != null && list != null)
                //判断size是否相等
                if (tabs.size() == list.size())
                    return (String) tabs.get(position);
        }

        return super.getPageTitle(position);
    }
}
