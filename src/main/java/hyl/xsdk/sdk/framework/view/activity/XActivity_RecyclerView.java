/*
 * Abstract activity that shows a vertical RecyclerView inside a pull-to-refresh container, with
 * top and bottom bars, floating bars, a no-data view and two cover layers. initView looks up these
 * views and hides the no-data and cover layers. It then sets up the RecyclerView with a linear
 * layout manager, a divider decoration and the subclass adapter, and finally calls setView and
 * then update. A pull-to-refresh gesture clears the spinner and runs update again. setXListData
 * refills the inherited listData and notifies the adapter.
 */
package hyl.xsdk.sdk.framework.view.activity;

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
 * An activity class with RecyclerView Layout.
 *
 *  @param <T> T为List&lt;T&gt;中的数据对象泛型
 */
public abstract class XActivity_RecyclerView<T> extends XActivity<T> {

    public RecyclerView recyclerview;

    public ViewGroup layout_topbar;
    public ViewGroup layout_bottombar;

    public ViewGroup layout_float_topbar;
    public ViewGroup layout_float_bottombar;

    public ViewGroup layout_noData;
    public ViewGroup layout_cover1;
    public ViewGroup layout_cover2;

    public SwipeRefreshLayout srfl;
    public RecyclerView.Adapter adapter;

    public LinearLayoutManager layoutManager;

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
        layout_cover1 = findViewById(R.id.layout_cover1);
        layout_cover1.setVisibility(View.GONE);
        layout_cover2 = findViewById(R.id.layout_cover2);
        layout_cover2.setVisibility(View.GONE);

        srfl = findViewById(R.id.srfl);
        srfl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is cleared before update runs, so the swipe indicator never stays
                // on. Ongoing loading is shown through setSwipeRefreshLayoutIsRefreshing instead.
                srfl.setRefreshing(false);
                update();
            }
        });

        recyclerview = findViewById(R.id.recyclerview);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        // This tells RecyclerView that adapter content changes do not change the view's own size,
        // so it can skip a full relayout on each change.
        recyclerview.setHasFixedSize(true);
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        // The subclass colour is used only when it is non-null and non-empty, e.g. "#dddddd".
        // Color.parseColor throws IllegalArgumentException on any string it cannot parse.
        int dividerColor = Color.parseColor("#eeeeee");
        if (!TextUtils.isEmpty(getRecyclerViewDividerColor())) {
            dividerColor = Color.parseColor(getRecyclerViewDividerColor());
        }
        recyclerview.addItemDecoration(new XRecyclerView_DividerLinear_ItemDecoration(this, LinearLayoutManager.VERTICAL, getRecyclerViewDividerHeight(), dividerColor));
        // The adapter is fetched once and kept in the field that setXListData notifies. That
        // method must not run before this assignment.
        adapter = getRecyclerViewAdapter();
        recyclerview.setAdapter(adapter);

        // setView runs after the adapter is attached, so subclass setup can use recyclerview and
        // adapter. update then does the first data load.
        setView();
        update();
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
     * The swipe spinner is cleared whatever the flag is. The flag only switches the parent's
     * showLoad/hideLoad indicator.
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

    public abstract int getRecyclerViewDividerHeight();

    public abstract String getRecyclerViewDividerColor();


//--------------------新增数据---------------------//

    public void setXListData(List<T> data) {
        // The identity check avoids clearing listData and then copying from the list that was just
        // emptied. Passing listData itself only notifies. Passing null leaves the list empty. A
        // new list of 5 items replaces the old contents with those 5.
        if (data != listData) {
            listData.clear();
            if (data != null) {
                listData.addAll(data);
            }
        }
        // The adapter is notified on every call, even when listData was passed in and nothing
        // changed.
        adapter.notifyDataSetChanged();
    }


//--------------------abstract方法---------------------//

    public abstract void setView();

    public abstract void update();
}
