/*
 * Builds a list screen around a vertical RecyclerView inside a SwipeRefreshLayout, with fixed and
 * floating top and bottom bars and a no-data panel that starts hidden. initView wires up the
 * layout manager, a divider decoration whose colour and height come from the subclass, and the
 * subclass adapter. It then calls setView and finally update for the first load. Pull-to-refresh
 * also calls update; the paging subclass replaces that listener in setView.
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

/**
 * 可用于已知数据，未知数据(分页)，可设置分割线颜色、高度
 */
public abstract class XFragment_RecyclerView extends XFragment {
    public ViewGroup layout_topbar, layout_bottombar, //
            layout_float_topbar, layout_float_bottombar, // 浮动的bar
            layout_noData;
    public SwipeRefreshLayout srfl;
    public LinearLayoutManager layoutManager;
    public RecyclerView recyclerview;
    public RecyclerView.Adapter adapter;

    @Override
    public int getContentView() {
        return R.layout.x_layout_general_top_bottom_bar_recyclerview;
    }

    @Override
    public int[] setItemViewOnClickListener() {
        return new int[]{};
    }

    @Override
    public void initView(View self) {
        layout_topbar = (ViewGroup) self.findViewById(R.id.layout_topbar);
        layout_bottombar = (ViewGroup) self.findViewById(R.id.layout_bottombar);
        layout_float_topbar = (ViewGroup) self.findViewById(R.id.layout_float_topbar);
        layout_float_bottombar = (ViewGroup) self.findViewById(R.id.layout_float_bottombar);
        layout_noData = (ViewGroup) self.findViewById(R.id.layout_noData);
        // Nothing in this class shows the no-data panel again.
        layout_noData.setVisibility(View.GONE);

        // 刷新Layout
        srfl = (SwipeRefreshLayout) self.findViewById(R.id.srfl);
        // 刷新
        srfl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                update();
            }
        });

        recyclerview = (RecyclerView) self.findViewById(R.id.recyclerview);
        // layout_manager
        layoutManager = new LinearLayoutManager(getActivity());// define a layoutManager
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);// 参数是：上下 或 左右
        recyclerview.setLayoutManager(layoutManager);// set the layoutManager to RecyclerView
        // A fixed size lets RecyclerView skip re-measuring itself when the adapter content
        // changes; this suits lists whose own size does not depend on their items.
        recyclerview.setHasFixedSize(true);// 使列表有固定大小
        recyclerview.setItemAnimator(new DefaultItemAnimator());

        // 设置分割线
        int dividerColor = Color.parseColor("#eeeeee");
        // A null or empty colour keeps the default. Any other string goes to Color.parseColor,
        // which throws IllegalArgumentException on text it cannot parse, so a form such as #RRGGBB
        // or #AARRGGBB is expected.
        if (!TextUtils.isEmpty(getRecyclerViewDividerColor()))
            dividerColor = Color.parseColor(getRecyclerViewDividerColor());
        XRecyclerView_DividerLinear_ItemDecoration decoration = new XRecyclerView_DividerLinear_ItemDecoration(
                getActivity(), RecyclerView.VERTICAL, getRecyclerViewDividerHeight(), dividerColor);
        recyclerview.addItemDecoration(decoration);

        // 设置adapter
        adapter = getRecyclerViewAdapter();
        // The adapter is attached before setView and update, so both can rely on adapter and
        // layoutManager being set.
        recyclerview.setAdapter(adapter);

        setView(self);

        update();
    }


    /**
     * These helpers skip the call while srfl is still null, that is, before initView has run.
     */
    public void setSwipeRefreshLayoutListener(SwipeRefreshLayout.OnRefreshListener listner) {
        if (srfl != null) {
            srfl.setOnRefreshListener(listner);
        }
    }

    public void setSwipeRefreshLayoutEnable(boolean enabled) {
        if (srfl != null) {
            srfl.setEnabled(enabled);
        }
    }

    public void setSwipeRefreshLayoutIsRefreshing(boolean _refreshing) {
        if (srfl != null) {
            srfl.setRefreshing(_refreshing);
        }
    }

    public abstract void update();

    public abstract RecyclerView.Adapter getRecyclerViewAdapter();

    public abstract void setView(View self);


    // 返回： 分割线颜色，为空时使用默认颜色
    public abstract String getRecyclerViewDividerColor();

    public abstract int getRecyclerViewDividerHeight();
}
