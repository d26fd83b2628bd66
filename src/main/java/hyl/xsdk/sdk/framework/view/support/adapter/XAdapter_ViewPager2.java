/*
 * Builds each ViewPager2 page on demand by instantiating the fragment class stored at that
 * position, so every call yields a fresh fragment and the page count follows the class list.
 */
package hyl.xsdk.sdk.framework.view.support.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import hyl.xsdk.sdk.api.android.utils.L;

import java.util.List;

/*
根据Fragment类列表创建页面的ViewPager2适配器
 */
public class XAdapter_ViewPager2 extends FragmentStateAdapter {

    private List<Class> list;//全部fragment集合

    public XAdapter_ViewPager2(FragmentActivity fragmentActivity,List<Class> list) {
        super(fragmentActivity);
        this.list = list;
    }

    public XAdapter_ViewPager2(Fragment fragment,List<Class> list) {
        super(fragment);
        this.list = list;
    }

    @Override
    public Fragment createFragment(int position) {
        try {
            // newInstance needs an accessible no-argument constructor, and the cast needs a
            // Fragment subclass; an abstract class, a missing constructor or a non-fragment class
            // all end in the catch below.
            return (Fragment) list.get(position).newInstance();
        }catch (Exception e){
            L.sdk(e);
            // Any failure is logged and rethrown with its original cause.
            throw new IllegalStateException("Cannot create page at position " + position, e);
        }

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }
}
