/*
 * Shows one page per data entry, each page a new instance of the same fragment class with its
 * entry stored in the fragment's arguments. The base reports every page as changed and
 * getItemPosition also removes the old fragment from the manager, so notifyDataSetChanged rebuilds
 * pages from the current data.
 */
package hyl.xsdk.sdk.framework.view.support.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import hyl.xsdk.sdk.api.android.utils.L;

import java.io.Serializable;
import java.util.List;

public class XAdapter_ViewPager_OneFragment extends XAdapter_ViewPager_XSDK {
    private List<Serializable> data;
    Class<? extends Fragment> fragmentClass;
    private FragmentManager fm;
    public XAdapter_ViewPager_OneFragment(FragmentManager fm, List<Serializable> data, Class<? extends Fragment> fragmentClass) {
        super(fm);
        this.fm = fm;
        this.data = data;
        this.fragmentClass = fragmentClass;
    }

    @Override
    public Fragment getItem(int position) {
        try {
            Fragment fragment=fragmentClass.newInstance();
            if (data!=null)
                setDataToFragment(fragment,data.get(position));
            return fragment;
        }catch (Exception e){
            L.sdk(e);
            throw new IllegalStateException("Cannot create fragment " + fragmentClass, e);
        }

    }

    /**
     * A page dropped on notifyDataSetChanged is removed from the manager, so getItem builds it
     * again from the new data instead of the old page being reattached by its tag.
     */
    @Override
    public int getItemPosition(Object object) {
        if (object instanceof Fragment) {
            fm.beginTransaction().remove((Fragment) object).commitNowAllowingStateLoss();
        }
        return super.getItemPosition(object);
    }

    @Override
    public int getCount() {
        // The count follows the data list rather than any created fragments, so a null or empty
        // list shows no pages.
        return data == null ? 0 : data.size();
    }

    //TAB
    @Override
    public CharSequence getPageTitle(int position) {
        return super.getPageTitle(position);
    }
}
