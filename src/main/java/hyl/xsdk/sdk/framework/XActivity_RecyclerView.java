/*
 * Base activity for a screen with top and bottom bars around a pull-to-refresh vertical
 * RecyclerView, built from one shared layout. initView looks up the views, hides the empty-data
 * and cover panels, wires pull-to-refresh to update, and sets up a vertical linear list. The list
 * gets a divider whose color and height come from the subclass. initView then fetches the adapter,
 * calls setView and finally update, so a subclass can replace listeners or prepare views in
 * setView before the first load runs.
 */
package hyl.xsdk.sdk.framework;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import hyl.xsdk.R;
import hyl.xsdk.sdk.framework.view.support.recyclerview.XRecyclerView_DividerLinear_ItemDecoration;

public abstract class XActivity_RecyclerView extends XActivity {
    public ViewGroup layout_topbar, layout_bottombar;
    public ViewGroup layout_float_topbar, layout_float_bottombar;
    public ViewGroup layout_noData, layout_cover1, layout_cover2;
    public SwipeRefreshLayout srfl;
    public RecyclerView recyclerview;
    public LinearLayoutManager layoutManager;
    public RecyclerView.Adapter adapter;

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
        layout_cover1 = (ViewGroup) findViewById(R.id.layout_cover1);
        layout_cover1.setVisibility(View.GONE);
        layout_cover2 = (ViewGroup) findViewById(R.id.layout_cover2);
        layout_cover2.setVisibility(View.GONE);
        srfl = (SwipeRefreshLayout) findViewById(R.id.srfl);
        // Subclasses may replace this listener in setView, which runs later in this method.
        srfl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                update();
            }
        });
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setHasFixedSize(true);
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        // A non-empty subclass color must be a string Color.parseColor accepts, such as "#RRGGBB";
        // otherwise parsing throws IllegalArgumentException.
        int recyclerViewDividerColor = Color.parseColor("#eeeeee");
        if (!TextUtils.isEmpty(getRecyclerViewDividerColor())) {
            recyclerViewDividerColor = Color.parseColor(getRecyclerViewDividerColor());
        }
        recyclerview.addItemDecoration(new XRecyclerView_DividerLinear_ItemDecoration(this,
                1,
                getRecyclerViewDividerHeight(), recyclerViewDividerColor));
        // The adapter is stored in the field before setView and update run, so both can use it.
        adapter = getRecyclerViewAdapter();
        recyclerview.setAdapter(adapter);
        setView();
        update();
    }

    public abstract RecyclerView.Adapter getRecyclerViewAdapter();

    public abstract String getRecyclerViewDividerColor();

    public abstract int getRecyclerViewDividerHeight();

    public abstract void setView();

    public abstract void update();

    /*设置下拉刷新*/
    public void setSwipeRefreshLayoutListener(SwipeRefreshLayout.OnRefreshListener listener) {
        // The null checks cover calls made before initView has found the refresh layout.
        if (this.srfl != null) this.srfl.setOnRefreshListener(listener);
    }

    public void setSwipeRefreshLayoutEnable(boolean enable) {
        if (srfl != null) srfl.setEnabled(enable);
    }

    public void setSwipeRefreshLayoutIsRefreshing(boolean isRefreshing) {
        if (srfl != null) srfl.setRefreshing(isRefreshing);
    }
}
