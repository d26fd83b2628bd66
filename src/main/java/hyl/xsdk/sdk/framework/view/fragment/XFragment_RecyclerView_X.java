/*
 * Builds the same screen as the plain RecyclerView fragment, but list setup goes through an
 * XRecyclerViewHelper built around the subclass's adapter. initView finds the bars, wires refresh
 * to update() and creates the helper. It then calls setView and update() for the first load. Each
 * layout setter configures the helper and copies its matching layout manager into layoutManager,
 * so that field stays null until one of them runs.
 */
package hyl.xsdk.sdk.framework.view.fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import hyl.xsdk.R;
import hyl.xsdk.sdk.framework.view.support.recyclerview.XRecyclerViewHelper;

import java.util.List;

/**
 * 列表加载数据Fragment界面通用基类-X
 *
 * <p>
 * 项目单独需要，继承该类，实现相应的抽象方法，给出对应的值即可
 * <p>
 */
public abstract class XFragment_RecyclerView_X<T> extends XFragment<T> {
    /** 头部布局 */
    public ViewGroup layout_topbar;
    /** 底部布局 */
    public ViewGroup layout_bottombar;
    /** 头部浮动布局 */
    public ViewGroup layout_float_topbar;
    /** 底部浮动布局 */
    public ViewGroup layout_float_bottombar;
    /** 无数据显示布局 */
    public ViewGroup layout_noData;
    public SwipeRefreshLayout srfl;
    public RecyclerView recyclerview;
    /**
     * Held as the general type because it may be a linear, grid or staggered manager, depending on
     * which setter ran last.
     */
    public RecyclerView.LayoutManager layoutManager;
    public RecyclerView.Adapter adapter;
    public XRecyclerViewHelper xhepler;

    /**
     * 设置listdata数据
     */
    public void setXListData(List<T> list) {
        // Replaces all rows; a null list just clears them.
        listData.clear();
        if (list != null)
            listData.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getContentView() {
        return R.layout.x_layout_general_top_bottom_bar_recyclerview;
    }

    @Override
    public void initView(View rootView) {
        layout_topbar = (ViewGroup) rootView.findViewById(R.id.layout_topbar);
        layout_bottombar = (ViewGroup) rootView.findViewById(R.id.layout_bottombar);
        layout_float_topbar = (ViewGroup) rootView.findViewById(R.id.layout_float_topbar);
        layout_float_bottombar = (ViewGroup) rootView.findViewById(R.id.layout_float_bottombar);
        layout_noData = (ViewGroup) rootView.findViewById(R.id.layout_noData);
        layout_noData.setVisibility(View.GONE);

        srfl = (SwipeRefreshLayout) rootView.findViewById(R.id.srfl);
        srfl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Hides the spinner at once and leaves update() to show its own progress.
                srfl.setRefreshing(false);
                update();
            }
        });

        // The adapter is fetched before the helper is built, because the helper receives it.
        adapter = getRecyclerViewAdapter();
        xhepler = new XRecyclerViewHelper(rootView, R.id.recyclerview, adapter);
        recyclerview = xhepler.recyclerView;

        // setView runs before the first update(), so a layout setter called there is already in
        // place when the initial load starts.
        setView(rootView);

        update();
    }

    /**
     * 设置线性布局列表
     */
    public void setLinearToRecyclerView(int orientation, int dividerHeight, String dividerColor) {
        xhepler.setLinearToRecyclerView(orientation, dividerHeight, dividerColor);
        // Copied from the helper after configuration, so code here and in subclasses can read the
        // active layout manager.
        layoutManager = xhepler.linearLayoutManager;
    }

    /**
     * 设置网格
     */
    public void setGridToRecyclerView(int spanCount, int orientation, boolean isShowDivider, boolean reverseLayout) {
        xhepler.setGridToRecyclerView(spanCount, orientation, isShowDivider, reverseLayout);
        layoutManager = xhepler.gridLayoutManager;
    }

    /**
     * 设置瀑布流布局
     */
    public void setStaggeredGridToRecyclerView(int spanCount, int orientation) {
        xhepler.setStaggeredGridToRecyclerView(spanCount, orientation);
        layoutManager = xhepler.staggeredGridLayoutManager;
    }

    public void setSwipeRefreshLayoutListener(SwipeRefreshLayout.OnRefreshListener listener){
        if(srfl!=null){
            srfl.setOnRefreshListener(listener);
        }
    }

    public void setSwipeRefreshLayoutEnable(boolean enabled){
        if(srfl!=null){
            srfl.setEnabled(enabled);
        }
    }

    public void setSwipeRefreshLayoutIsRefreshing(boolean isRefreshing){
        if(srfl!=null){
            // Always stops the swipe spinner and uses the loading indicator instead.
            srfl.setRefreshing(false);
        }
        if (isRefreshing)
            showLoad();
        else
            hideLoad();
    }

    public abstract RecyclerView.Adapter getRecyclerViewAdapter();

    public abstract void setView(View rootView);

    public abstract void update();
}
