/*
 * Activity base like the plain RecyclerView variant, but it hands RecyclerView construction to
 * XRecyclerViewHelper. initView finds the bars, hides the no-data view and wires pull-to-refresh.
 * It then creates the subclass adapter, builds the helper around the recyclerview id and that
 * adapter, and calls setView and then update. A layout is chosen by calling one of the three
 * set*ToRecyclerView methods. Each one configures the helper and copies the matching layout
 * manager from the helper into layoutManager.
 */
package hyl.xsdk.sdk.framework.view.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import hyl.xsdk.R;
import hyl.xsdk.sdk.framework.view.support.recyclerview.XRecyclerViewHelper;

import java.util.List;

/**
 * An activity class with RecyclerView Layout.
 *
 *  @param <T> T为List&lt;T&gt;中的数据对象泛型
 */
public abstract class XActivity_RecyclerView_X<T> extends XActivity<T> {

    public RecyclerView recyclerview;

    public XRecyclerViewHelper xhepler;

    public ViewGroup layout_topbar;
    public ViewGroup layout_bottombar;

    public ViewGroup layout_float_topbar;
    public ViewGroup layout_float_bottombar;

    public ViewGroup layout_noData;
    public SwipeRefreshLayout srfl;

    public RecyclerView.Adapter adapter;
    public RecyclerView.LayoutManager layoutManager;

    @Override
    public int getContentView() {
        return R.layout.x_layout_general_top_bottom_bar_recyclerview;
    }

    @Override
    public void initView() {

        layout_topbar = findViewById(R.id.layout_topbar);
        layout_bottombar = findViewById(R.id.layout_bottombar);
        layout_float_topbar = findViewById(R.id.layout_float_topbar);
        layout_float_bottombar = findViewById(R.id.layout_float_bottombar);
        layout_noData = findViewById(R.id.layout_noData);
        layout_noData.setVisibility(View.GONE);

        srfl = findViewById(R.id.srfl);
        srfl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The refresh spinner is turned off right away and update is run again. Loading
                // feedback goes through setSwipeRefreshLayoutIsRefreshing.
                srfl.setRefreshing(false);
                update();
            }
        });

        // The adapter has to exist before the helper is built, because the helper receives it in
        // its constructor.
        adapter = getRecyclerViewAdapter();
        xhepler = new XRecyclerViewHelper(activity, R.id.recyclerview, adapter);
        // The RecyclerView is taken from the helper rather than looked up here, so both refer to
        // the view the helper configured.
        recyclerview = xhepler.recyclerView;

        // The set*ToRecyclerView methods need xhepler, which exists only from this point on.
        // setView is the earliest place to call them.
        setView();
        update();

    }

    /**
     * layoutManager stays null until one of these three methods is called. After that it holds the
     * manager from the most recent call.
     */
    public void setLinearToRecyclerView(int orientation, int height, String color) {
        xhepler.setLinearToRecyclerView(orientation, height, color);
        this.layoutManager = xhepler.linearLayoutManager;
    }

    public void setGridToRecyclerView(int spanCount, int widthOrHeight, boolean isShowItemDivider, boolean isShowLastItemDivider) {
        xhepler.setGridToRecyclerView(spanCount, widthOrHeight, isShowItemDivider, isShowLastItemDivider);
        this.layoutManager = xhepler.gridLayoutManager;
    }

    public void setStaggeredGridToRecyclerView(int spanCount, int orientation) {
        xhepler.setStaggeredGridToRecyclerView(spanCount, orientation);
        this.layoutManager = xhepler.staggeredGridLayoutManager;
    }


    //--------------------下拉刷新---------------------//

    public void setSwipeRefreshLayoutListener(SwipeRefreshLayout.OnRefreshListener listener) {
        if (srfl != null) {
            srfl.setOnRefreshListener(listener);
        }
    }

    public void setSwipeRefreshLayoutEnable(boolean enable) {
        if (srfl != null) {
            srfl.setEnabled(enable);
        }
    }

    /**
     * Only the swipe spinner is forced off. The refreshing flag chooses between the parent's
     * showLoad and hideLoad.
     */
    public void setSwipeRefreshLayoutIsRefreshing(boolean refreshing) {
        if (srfl != null) {
            srfl.setRefreshing(false);
        }
        if (refreshing) {
            showLoad();
        } else {
            hideLoad();
        }
    }


//--------------------RecyclerView---------------------//

    public abstract RecyclerView.Adapter getRecyclerViewAdapter();


//--------------------新增数据---------------------//

    public void setXListData(List<T> data) {
        // Passing listData itself skips the clear, which would otherwise wipe the source before
        // the copy. Passing null empties the list. In every case the adapter is notified.
        if (data != listData) {
            listData.clear();
            if (data != null) {
                listData.addAll(data);
            }
        }
        adapter.notifyDataSetChanged();
    }


//--------------------abstract方法---------------------//

    public abstract void setView();

    public abstract void update();
}
