/*
 * Base activity with top and bottom bars around a ViewPager whose pages all use one Fragment class
 * chosen by the subclass, with the data list handed to the adapter. initView builds the pager in
 * initViewPager, then calls initialiseView and updateData, in that order. The subclass can disable
 * swiping. Page events are forwarded to the abstract setViewPager_ callbacks.
 * updateViewPagerFragmentUI replaces the list contents and tells the adapter to redraw.
 */
package hyl.xsdk.sdk.framework;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import hyl.xsdk.R;
import hyl.xsdk.sdk.widget.XAdapter_ViewPager_OneFragment;
import hyl.xsdk.sdk.widget.XNoScrollViewPager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class XActivity_ViewPager_OneFragment extends XActivity {
    public ViewGroup layout_topbar, layout_bottombar;
    public XAdapter_ViewPager_OneFragment viewPagerAdapter;
    public XNoScrollViewPager viewPager;
    /**
     * Passed to the adapter constructor; afterwards only updateViewPagerFragmentUI changes it, and
     * only in place.
     */
    public List<Serializable> data = new ArrayList<Serializable>();

    @Override
    public int getContentView() {
        return R.layout.x_layout_general_top_bottom_bar_viewpager_onefragment;
    }

    @Override
    public void initView() {
        layout_topbar = (ViewGroup) findViewById(R.id.layout_topbar);
        layout_bottombar = (ViewGroup) findViewById(R.id.layout_bottombar);
        initViewPager();
        initialiseView();
        updateData();
    }

    public abstract void initialiseView();

    public void initViewPager() {
        viewPager = (XNoScrollViewPager) getItemView(R.id.viewPager);
        /*设置是否使用ViewPager的滑动效果*/
        viewPager.setNoScroll(setViewPagerNoScroll());
        /*
        setFragmentClass用于返回所含Fragment的Class
        */
        viewPagerAdapter = new XAdapter_ViewPager_OneFragment(getSupportFragmentManager(), data, setFragmentClass());
        viewPager.setAdapter(viewPagerAdapter);
        /*Fragment数量不大于2个的话，不用设置此方法*/
        int pageLimit = setViewPagerOffscreenPageLimit();
        // Values of 1 or less keep the ViewPager default limit.
        if (pageLimit > 1) viewPager.setOffscreenPageLimit(pageLimit);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                setViewPager_onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                // onPageSelected is routed to the single-argument overload
                // setViewPager_onPageScrolled(int), not to a separately named method.
                setViewPager_onPageScrolled(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                setViewPager_onPageScrollStateChanged(state);
            }
        });
    }

    /*
    返回false表示使用ViewPager效果
    返回true表示禁止使用Viewpage效果
    */
    public abstract boolean setViewPagerNoScroll();

    /*
    此抽像方法用于返回含有的Fragmeng数量，
    数量不大于2时，不用设置，否则返回对应的Fragmeng数量
    */
    public abstract int setViewPagerOffscreenPageLimit();

    /*
    此抽像方法用于返回ViewPager调用的对应Fragment的Class，
    该返回值被用于XAdapter_ViewPager_OneFragment的构造方法里，
    具体请看initViewPager()
    */
    public abstract Class<? extends Fragment> setFragmentClass();

    /*
    用新数据替换ViewPager的数据并刷新视图
    */
    public <T> void updateViewPagerFragmentUI(List<T> dataList) {
        // A null list leaves the pages unchanged and skips the refresh.
        if (dataList != null) {
            // Copying first means passing data itself still works. Without the copy, clear would
            // empty the source before addAll read it.
            List<T> copy = new ArrayList<T>(dataList);
            data.clear();
            // The cast is unchecked, so elements are not verified as Serializable here; callers
            // must pass lists of Serializable values.
            data.addAll((Collection<? extends Serializable>) copy);
            viewPagerAdapter.notifyDataSetChanged();
        }
    }

    public abstract void setViewPager_onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    public abstract void setViewPager_onPageScrolled(int position);

    public abstract void setViewPager_onPageScrollStateChanged(int state);

    /*可以根据使用场景在本方法中实例化或更新数据*/
    public abstract void updateData();
}
