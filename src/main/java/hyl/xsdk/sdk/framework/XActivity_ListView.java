/*
 * A base screen with top and bottom bars, a pull-to-refresh ListView and two cover layers.
 * Subclasses supply the adapter, divider height, setView and update. initView hides both covers
 * and makes a pull-down call update. It then sets the divider height, takes the adapter from
 * getListViewAdapter, runs setView, attaches the adapter and calls update for the first load. The
 * public setters adjust the refresh layout later and ignore calls made while srfl is still null,
 * which is the case before initView.
 */
package hyl.xsdk.sdk.framework;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import hyl.xsdk.R;
import hyl.xsdk.sdk.framework.view.support.adapter.XAdapter_ListView;

public abstract class XActivity_ListView extends XActivity {

    public ViewGroup layout_topbar;
    public ViewGroup layout_bottombar;
    public SwipeRefreshLayout srfl;
    public ViewGroup layout_cover1, layout_cover2;
    public ListView listview;
    public XAdapter_ListView adapter;

    public abstract void setView();
    public abstract void update();
    public abstract XAdapter_ListView getListViewAdapter();
    public abstract int getListViewDividerHeight();

    @Override
    public int getContentView() {
        return R.layout.x_layout_general_top_bottom_bar_listview;
    }

    @Override
    public void initView() {
        layout_topbar = findViewById(R.id.layout_topbar);
        layout_bottombar = findViewById(R.id.layout_bottombar);
        layout_cover1 = findViewById(R.id.layout_cover1);
        // Both cover layers start hidden, so nothing is drawn over the list until a subclass shows
        // one.
        layout_cover1.setVisibility(View.GONE);
        layout_cover2 = findViewById(R.id.layout_cover2);
        layout_cover2.setVisibility(View.GONE);

        srfl = findViewById(R.id.srfl);
        // The default pull-down action reloads through update; setSwipeRefreshLayoutListener
        // replaces this listener.
        srfl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                update();
            }
        });
        listview = findViewById(R.id.listview);
        listview.setDividerHeight(getListViewDividerHeight());
        adapter = getListViewAdapter();
        // setView sees the adapter field already set but not yet attached, and update runs once
        // the list has its adapter.
        setView();
        listview.setAdapter(adapter);
        update();
    }


    public void setSwipeRefreshLayoutListener(SwipeRefreshLayout.OnRefreshListener listener) {
        if (srfl != null)
            this.srfl.setOnRefreshListener(listener);
    }

    /**
     * A disabled layout no longer reacts to a pull-down gesture.
     */
    public void setSwipeRefreshLayoutEnable(boolean enabled) {
        if (srfl != null)
            srfl.setEnabled(enabled);
    }

    /**
     * Starts or stops the refreshing spinner; update implementations can pass false when their
     * load finishes.
     */
    public void setSwipeRefreshLayoutIsRefreshing(boolean isreferching) {
        if (srfl != null)
            srfl.setRefreshing(isreferching);
    }
}
