/*
 * Builds a vertical RecyclerView screen with optional top, bottom and floating bars, an empty-data
 * view and pull-to-refresh. initView finds the views, wires refresh to update(), and sets a linear
 * layout manager, a divider decoration and the subclass's adapter. It then calls setView and
 * finally update() for the first load. Subclasses supply the adapter, the divider settings and the
 * loading logic, and push results back through setXListData.
 */
package hyl.xsdk.sdk.framework.view.fragment;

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

import java.util.List;

/**
 * 列表加载数据Fragment界面通用基类
 * <p>
 * 项目单独需要，继承该类，实现相应的抽象方法，给出对应的值即可
 * <p>
 */
public abstract class XFragment_RecyclerView<T> extends XFragment<T> {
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
    public LinearLayoutManager layoutManager;
    public RecyclerView.Adapter adapter;

    /**
     * 设置listdata数据
     */
    public void setXListData(List<T> list) {
        // Replaces all rows; a null list leaves the list empty before the adapter is told to
        // redraw.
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
        // The empty-data view starts hidden, and nothing in this class shows it again.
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

        recyclerview = (RecyclerView) rootView.findViewById(R.id.recyclerview);
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        // Tells RecyclerView that item changes do not alter its own size, so it can skip a full
        // relayout on updates.
        recyclerview.setHasFixedSize(true);
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        // Default divider colour; a non-empty string from the subclass overrides it, and
        // Color.parseColor throws IllegalArgumentException if that string is not a colour it
        // understands.
        int dividerColor = Color.parseColor("#eeeeee");
        if(!TextUtils.isEmpty(getRecyclerViewDividerColor()))dividerColor = Color.parseColor(getRecyclerViewDividerColor());
        // 设置分割线
        recyclerview.addItemDecoration(new XRecyclerView_DividerLinear_ItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, getRecyclerViewDividerHeight(), dividerColor));
        // The adapter is attached before setView, so subclass setup there can already use both
        // adapter and recyclerview.
        adapter = getRecyclerViewAdapter();
        recyclerview.setAdapter(adapter);

        setView(rootView);

        // The first load runs only after every field above is set.
        update();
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
            // Always stops the swipe spinner, then shows or hides the fragment's own loading
            // indicator instead.
            srfl.setRefreshing(false);
        }
        if (isRefreshing)
            showLoad();
        else
            hideLoad();
    }

    public abstract void setView(View rootView);

    public abstract int getRecyclerViewDividerHeight();

    public abstract String getRecyclerViewDividerColor();

    public abstract void update();

    public abstract RecyclerView.Adapter getRecyclerViewAdapter();
}
