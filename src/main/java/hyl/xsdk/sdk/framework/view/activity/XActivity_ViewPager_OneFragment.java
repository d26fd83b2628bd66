/*
 * Abstract activity with top and bottom bars and an XNoScrollViewPager. Its
 * XAdapter_ViewPager_OneFragment is given the support fragment manager, the shared data list and
 * one Fragment class from setFragmentClass. initView sets up the pager and then calls
 * initialiseView and updateData. Page events are forwarded to subclass hooks.
 * updateViewPagerFragmentUI replaces the contents of data and notifies the adapter.
 */
package hyl.xsdk.sdk.framework.view.activity;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import hyl.xsdk.R;
import hyl.xsdk.sdk.framework.view.subview.XNoScrollViewPager;
import hyl.xsdk.sdk.framework.view.support.adapter.XAdapter_ViewPager_OneFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public abstract class XActivity_ViewPager_OneFragment extends XActivity {

    public XNoScrollViewPager viewPager;
    public ViewGroup layout_topbar;
    public ViewGroup layout_bottombar;

    public XAdapter_ViewPager_OneFragment viewPagerAdapter;
    /**
     * This is the list handed to the adapter, so its contents are refilled in place rather than
     * swapped for a new list.
     */
    public List<Serializable> data = new ArrayList<>();

    @Override
    public int getContentView() {
        return R.layout.x_layout_general_top_bottom_bar_viewpager_onefragment;
    }

    @Override
    public void initView() {
        layout_topbar = findViewById(R.id.layout_topbar);
        layout_bottombar = findViewById(R.id.layout_bottombar);

        initViewPager();

        initialiseView();
        updateData();
    }

    public void initViewPager() {
        viewPager = (XNoScrollViewPager) getItemView(R.id.viewPager);
        // Swiping is switched on or off once here, from the subclass flag.
        viewPager.setNoScroll(setViewPagerNoScroll());
        viewPagerAdapter = new XAdapter_ViewPager_OneFragment(getSupportFragmentManager(), data, setFragmentClass());
        viewPager.setAdapter(viewPagerAdapter);
        int limit = setViewPagerOffscreenPageLimit();
        // Only values above 1 are applied; anything smaller keeps the ViewPager default.
        if (limit > 1) {
            viewPager.setOffscreenPageLimit(limit);
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                setViewPager_onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                // A page selection goes to the single-argument overload, which acts as the "page
                // selected" hook.
                setViewPager_onPageScrolled(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                setViewPager_onPageScrollStateChanged(state);
            }
        });
    }

//--------------------abstract---------------------//

    public abstract int setViewPagerOffscreenPageLimit();

    public abstract boolean setViewPagerNoScroll();

    public abstract void setViewPager_onPageScrolled(int position);

    public abstract void setViewPager_onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    public abstract void setViewPager_onPageScrollStateChanged(int state);

    /**
     * 该方法主要设置ViewPager的Fragment类
     */
    public abstract Class<? extends Fragment> setFragmentClass();


    public abstract void initialiseView();

    public abstract void updateData();

    public <T> void updateViewPagerFragmentUI(List<T> newData) {
        // Null is ignored and the current pages stay. An empty list clears them all.
        if (newData != null) {
            // The copy is taken first so that passing data itself still works. With 3 items, the
            // copy holds 3, data is cleared, and the 3 are added back.
            List<T> copy = new ArrayList<>(newData);
            data.clear();
            // The cast is unchecked, so every element must really be Serializable. Nothing here
            // checks the element types at runtime.
            data.addAll((List<? extends Serializable>) copy);
            viewPagerAdapter.notifyDataSetChanged();
        }
    }
}
