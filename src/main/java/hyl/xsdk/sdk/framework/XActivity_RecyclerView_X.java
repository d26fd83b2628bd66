/*
 * Base activity with top and bottom bars around a pull-to-refresh RecyclerView whose layout is
 * chosen at runtime. initView finds the views, hides the empty-data panel and points
 * pull-to-refresh at update. It then hands the adapter and the list view id to an
 * XRecyclerViewHelper and calls setView and update, in that order. The recyclerview and
 * layoutManager fields are filled only by the linear, grid and staggered-grid setters. Each setter
 * lets the helper configure the list, then copies back the list and the matching layout manager.
 */
package hyl.xsdk.sdk.framework;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import hyl.xsdk.R;
import hyl.xsdk.sdk.widget.recyclerview.XRecyclerViewHelper;

public abstract class XActivity_RecyclerView_X extends XActivity {
    public ViewGroup layout_topbar, layout_bottombar;
    public ViewGroup layout_float_topbar, layout_float_bottombar;
    public ViewGroup layout_noData;
    public SwipeRefreshLayout srfl;
    public RecyclerView recyclerview;
    public RecyclerView.LayoutManager layoutManager;
    public RecyclerView.Adapter adapter;
    public XRecyclerViewHelper xhepler;

    @Override
    public int getContentView() {
        return R.layout.x_layout_general_top_bottom_bar_recyclerview;
    }

    @Override
    public void initView() {
        layout_topbar = (ViewGroup) findViewById(R.id.layout_topbar);
        layout_bottombar = (ViewGroup) findViewById(R.id.layout_bottombar);
        layout_float_topbar = (ViewGroup) findViewById(R.id.layout_float_topbar);
        layout_float_bottombar = (ViewGroup) findViewById(R.id.layout_float_bottombar);
        layout_noData = (ViewGroup) findViewById(R.id.layout_noData);
        layout_noData.setVisibility(View.GONE);
        srfl = (SwipeRefreshLayout) findViewById(R.id.srfl);
        srfl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                update();
            }
        });
        // recyclerview and layoutManager are still null here. A subclass must call one of the
        // layout setters, for example from setView, which runs before update, before it touches
        // either field.
        adapter = getRecyclerViewAdapter();
        xhepler = new XRecyclerViewHelper(activity, R.id.recyclerview, adapter);
        setView();
        update();
    }

    public abstract RecyclerView.Adapter getRecyclerViewAdapter();

    public abstract void setView();

    public abstract void update();

    /*设置线性布局*/
    public void setLinearToRecyclerView(int orientation, int dividerHeight, String dividerColor) {
        recyclerview = xhepler.setLinearToRecyclerView(orientation, dividerHeight, dividerColor);
        // Calling another setter later swaps layoutManager for that layout's manager, so code
        // reading it should check its concrete type.
        layoutManager = xhepler.linearLayoutManager;
    }

    /*设置表格布局*/
    public void setGridToRecyclerView(int spanCount, int orientation, boolean isShowDivider, boolean reverseLayout) {
        recyclerview = xhepler.setGridToRecyclerView(spanCount, orientation, isShowDivider, reverseLayout);
        layoutManager = xhepler.gridLayoutManager;
    }

    /*设置瀑布流布局*/
    public void setStaggeredGridToRecyclerView(int spanCount, int orientation) {
        recyclerview = xhepler.setStaggeredGridToRecyclerView(spanCount, orientation);
        layoutManager = xhepler.staggeredGridLayoutManager;
    }

    /*设置下拉刷新*/
    public void setSwipeRefreshLayoutListener(SwipeRefreshLayout.OnRefreshListener listener) {
        // The null checks allow these calls before initView has found the refresh layout.
        if (this.srfl != null) this.srfl.setOnRefreshListener(listener);
    }

    public void setSwipeRefreshLayoutEnable(boolean enable) {
        if (srfl != null) srfl.setEnabled(enable);
    }

    public void setSwipeRefreshLayoutIsRefreshing(boolean isRefreshing) {
        if (srfl != null) srfl.setRefreshing(isRefreshing);
    }
}
