/*
 * Creates every page as a new instance of one fragment class and gives it the matching item of the
 * data list as its argument, so pages differ only by their data. The page count is the data size,
 * zero for a null list, and titles are left to the base class.
 */
package hyl.xsdk.sdk.widget;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import hyl.xsdk.sdk.api.android.utils.L;

import java.io.Serializable;
import java.util.List;

public class XAdapter_ViewPager_OneFragment<T extends Serializable> extends XAdapter_ViewPager_XSDK {
    private List<T> data;
    Class<? extends Fragment> fragmentClass;

    public XAdapter_ViewPager_OneFragment(FragmentManager fm, List<T> data, Class<? extends Fragment> fragmentClass) {
        super(fm);
        this.data = data;
        this.fragmentClass = fragmentClass;
    }

    @Override
    public Fragment getItem(int position) {
        try {
            // newInstance needs a public no-arg constructor; any failure is logged and rethrown
            // with its cause.
            Fragment fragment = fragmentClass.newInstance();
            if (data != null) {
                // The item goes through the varargs helper, so the fragment reads it back under
                // key "0".
                setDataToFragment(fragment, data.get(position));
            }
            return fragment;
        } catch (Exception e) {
            L.sdk(e);
            throw new IllegalStateException("Cannot create page fragment " + fragmentClass, e);
        }
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return super.getPageTitle(position);
    }
}
