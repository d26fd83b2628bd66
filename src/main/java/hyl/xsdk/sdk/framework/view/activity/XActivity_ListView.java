/*
 * An activity with a vertical ListView between a top bar and a bottom bar, with two cover layers
 * hidden at start. initView finds the views, gives the list its divider height, gets the adapter
 * from the subclass, runs setView, attaches the adapter and then calls update. Pull-to-refresh
 * calls update again. setXListData fills the shared listData and refreshes the adapter.
 */
package hyl.xsdk.sdk.framework.view.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import hyl.xsdk.R;
import hyl.xsdk.sdk.framework.view.support.adapter.XAdapter_ListView;

import java.util.List;

/**
 * 做 纵向列表的Activity
 */
public abstract class XActivity_ListView<T> extends XActivity<T>{

    public ViewGroup layout_topbar;
    public ViewGroup layout_bottombar;

    /**
     * The two cover layers start hidden, and subclasses can show them.
     */
    public ViewGroup layout_cover1;
    public ViewGroup layout_cover2;


    public SwipeRefreshLayout srfl;// 滑动 刷新控件
    public ListView listview;// 内容显示控件
    public XAdapter_ListView adapter; // 数据 适配器




    // interface

    // 获取内容显示的 XAdapter_ListView
    public abstract XAdapter_ListView getListViewAdapter();

    // 设置 分隔栏
    public abstract int getListViewDividerHeight();

    public abstract void setView();

    public abstract void update();

    /**
     * 向适配器显示的 列表加载 数据
     *
     * @param data
     */
    public void setXListData(List<T> data) {
        // Passing the same list object as listData skips the clear, which would otherwise empty
        // the data it is about to copy. A null argument just empties the list.
        if (data != listData) {
            listData.clear();
            if (data != null)
                listData.addAll(data);
        }

        adapter.notifyDataSetChanged();
    }

    // init

    @Override
    public int getContentView() {
        return R.layout.x_layout_general_top_bottom_bar_listview;
    }

    @Override
    public void initView() {
        layout_topbar = (ViewGroup)findViewById(R.id.layout_topbar);
        layout_bottombar = (ViewGroup) findViewById(R.id.layout_bottombar);
        layout_cover1 = (ViewGroup) findViewById(R.id.layout_cover1);
        layout_cover1.setVisibility(View.GONE);
        layout_cover2 = (ViewGroup) findViewById(R.id.layout_cover2);
        layout_cover2.setVisibility(View.GONE);

        // 下拉刷新控件
        srfl = (SwipeRefreshLayout) findViewById(R.id.srfl);
        // The refresh spinner is stopped at once, before update runs, so any loading indicator
        // comes from showLoad instead.
        srfl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                srfl.setRefreshing(false);// 关闭刷新 动画
                update();
            }
        });

        // ListView
        listview = (ListView) findViewById(R.id.listview);

        listview.setDividerHeight(getListViewDividerHeight());

        // setView runs after the adapter exists but before it is attached, so it can configure
        // both the adapter and the list before the first draw. update comes last.
        adapter = getListViewAdapter();

        setView();

        listview.setAdapter(adapter);

        update();
    }

    /**
     * Replaces the default listener set in initView, so pulling to refresh no longer calls update
     * unless the new listener does.
     */
    public void setSwipeRefreshLayoutListener(SwipeRefreshLayout.OnRefreshListener mListener) {
        if(srfl != null)
            srfl.setOnRefreshListener(mListener);
    }

    public void setSwipeRefreshLayoutEnable(boolean enble) {
        if(srfl != null)
            srfl.setEnabled(enble);
    }

    /**
     * The spinner is always turned off, whatever the argument, and showLoad or hideLoad shows the
     * requested state instead.
     */
    public void setSwipeRefreshLayoutIsRefreshing(boolean refreshing) {
        if(srfl != null)
            srfl.setRefreshing(false);// 总是关闭下拉刷新动画，改用 showLoad / hideLoad

        if(refreshing)
            showLoad();
        else
            hideLoad();
    }
}
