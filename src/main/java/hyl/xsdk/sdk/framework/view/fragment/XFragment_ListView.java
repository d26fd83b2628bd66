/*
 * Shows a pull-to-refresh ListView under the title bar, with top and bottom containers around it.
 * initView finds the views, makes a pull on the refresh layout call update, applies the divider
 * height, and installs the adapter from getListViewAdapter. It then calls setView and update, in
 * that order. setXListData replaces the contents of the inherited listData and notifies the
 * adapter.
 */
package hyl.xsdk.sdk.framework.view.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import hyl.xsdk.R;

import java.util.List;

/**
 * 标题栏下面加入Listview样式的Fragment
 */
public abstract class XFragment_ListView<T> extends XFragment<T>{

    public ViewGroup layout_topbar, layout_bottombar;//布局
    public SwipeRefreshLayout srfl;
    public ListView listview;
    public BaseAdapter adapter;

    /**适配器*/
    public abstract BaseAdapter getListViewAdapter();
    /**需要额外设置的控件*/
    public abstract void setView(View rootView);
    /**更新的代码*/
    public abstract void update();

    @Override
    public int getContentView() {
        return R.layout.x_layout_general_top_bottom_bar_listview;
    }

    @Override
    public void initView(View rootView) {
        layout_topbar = (ViewGroup) rootView.findViewById(R.id.layout_topbar);//中部上面的区域层
        layout_bottombar = (ViewGroup) rootView.findViewById(R.id.layout_bottombar);//中部下面的区域层

        srfl = (SwipeRefreshLayout) getItemView(R.id.srfl);
        srfl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped at once, so a pull never leaves it running. Loading
                // feedback comes from showLoad instead.
                srfl.setRefreshing(false);
                update();
            }
        });

        listview = (ListView) getItemView(R.id.listview);
        // A value of 0 means no divider.
        listview.setDividerHeight(getListViewDividerHeight());
        adapter = getListViewAdapter();
        listview.setAdapter(adapter);
        // setView runs after the adapter is set, so it can use listview and adapter, and it may
        // replace the refresh listener.
        setView(rootView);
        update();
    }

    /**返回listView的分割线高度,0=无分割,api.dp2px(20)*/
    public abstract int getListViewDividerHeight();

    /** 设置刷新操作,监听 */
    public void setSwipeRefreshLayoutListener(SwipeRefreshLayout.OnRefreshListener refreshListener){
        if (srfl != null) {
            srfl.setOnRefreshListener(refreshListener);
        }
    }

    /** 设置刷新操作,滑动 */
    public void setSwipeRefreshLayoutEnable(boolean enabled){
        if (srfl != null) {
            srfl.setEnabled(enabled);
        }
    }

    /** 设置刷新操作,刷新 */
    public void setSwipeRefreshLayoutIsRefreshing(boolean refreshing){
        // The spinner is always cleared whatever the argument. The argument only toggles the
        // inline progress bar.
        if (srfl != null) {
            srfl.setRefreshing(false);
        }
        if (refreshing == true) {
            showLoad();
        } else {
            hideLoad();
        }
    }

    /**
     * A null list just empties the data. The list is cleared in place, so its reference stays the
     * same, and adapter must already be set by initView.
     */
    public void setXListData(List<T> listData){
        this.listData.clear();
        if (listData != null) {
            this.listData.addAll(listData);
        }
        adapter.notifyDataSetChanged();
    }

}
