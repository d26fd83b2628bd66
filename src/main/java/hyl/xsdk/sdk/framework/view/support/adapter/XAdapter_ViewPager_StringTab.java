/*
 * Serves a list of fragments as pages, titling each with the entry at the same index of a parallel
 * name list.
 */
package hyl.xsdk.sdk.framework.view.support.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public class XAdapter_ViewPager_StringTab extends XAdapter_ViewPager_XSDK {
    private List<Fragment> list;//全部fragment集合
    private List<String> tabsName;

    public XAdapter_ViewPager_StringTab(FragmentManager fm, List<Fragment> list,List<String> tabsName) {
        super(fm);
        this.list = list;
        this.tabsName = tabsName;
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
        //判断是否为空
        if (tabsName != null && list != null)
            //判断size是否相等
            if (tabsName.size()!=0)
                if (tabsName.size() == list.size())
                    return tabsName.get(position);

        // Reached when the names are null, empty or a different length from the fragments, e.g. 3
        // fragments with 2 names; the page then gets the default null title.
        return super.getPageTitle(position);
    }
}
