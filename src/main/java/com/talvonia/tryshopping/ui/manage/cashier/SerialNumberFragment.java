/*
 * Shows a paged list of payment serial-number records, narrowed by a list of FilterBean. A first
 * page is fetched when the view is created, again after the filter screen returns, and on
 * pull-to-refresh. Each of these resets the page index and replaces the list. loadMoreTask instead
 * requests the page at the current index and appends the results. filterList is shared by every
 * request, so whatever it holds when a task sends decides what that task fetches. Tapping a row
 * opens the detail activity for that row's id.
 */
package com.talvonia.tryshopping.ui.manage.cashier;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.FilterBean;
import com.talvonia.tryshopping.entity.model.SerialNumberBean;
import com.talvonia.tryshopping.entity.request.SerialNumberRequest;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.response.member.SerialNumberResponse;
import com.talvonia.tryshopping.ui.base.PageItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.ui.common.FilterActivity;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

import java.util.ArrayList;
import java.util.List;

public class SerialNumberFragment extends PageItemListFragment<SerialNumberBean, ListView> {

    public static SerialNumberFragment newInstance() {
        // The arguments bundle is empty, and this fragment reads nothing from it.
        Bundle args = new Bundle();
        SerialNumberFragment fragment = new SerialNumberFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // refresh is used here, so it must already be bound at this point. The first page request
        // goes out before the listener is attached.
        new SerialNumberTask().send();
        refresh.setOnRefreshListener(res);
    }

    @Override
    protected SingleTypeAdapter<SerialNumberBean> createAdapter(List<SerialNumberBean> items) {
        // The items argument is not passed on; the adapter is built from the activity alone.
        return new SerialNumberAdapter(activity);
    }

    @Override
    protected int getContentView() {
        return R.layout.pay_serial_number;
    }

    public void OnClick_Filter() {
        // Request code 10000 is the value checked in onActivityResult. The current filters are
        // handed over so the filter screen can start from them.
        startActivityForResult(FilterActivity.createIntent(activity, "gathering", filterList), 10000);
    }

    @Override
    public void configListView(ListView absListView) {
        super.configListView(absListView);
        // A 10dp margin is converted to pixels and applied left and right only, with no top or
        // bottom padding.
        int left = DisplayUtil.dip2px(10);
        absListView.setPadding(left, 0, left, 0);

    }

    /**
     * This starts empty, so the first request carries no filters.
     */
    private List<FilterBean> filterList = new ArrayList<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled filter screen leaves the current filters in place and triggers no reload.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case 10000:
                String json = data.getStringExtra("item");
                // The returned JSON replaces the previous filters completely; the two lists are
                // not merged.
                filterList = new Gson().fromJson(json, new TypeToken<List<FilterBean>>() {
                }.getType());
                // The icon's selected state shows whether any filter is active.
                if (CollectionUtil.isNotEmpty(filterList)) {
                    filterImg.setSelected(true);
                } else {
                    filterImg.setSelected(false);
                }
                // Reloads from the first page so the list matches the new filters.
                new SerialNumberTask().send();
                break;
        }
    }


    @Override
    public void onListItemClick(int position, SerialNumberBean item) {
        super.onListItemClick(position, item);
        // The record's id becomes the "gid" extra that the detail screen reads.
        Intent intent = SerialNumberDetailActivity.createIntent(activity, item.getId());
        startActivity(intent);
    }

    @Override
    public void loadMoreTask() {
        new MoreSerialNumberTask().send();
    }

    /**
     * Full reload task: it sends the current filters with a reset page index and replaces the list
     * contents.
     */
    private class SerialNumberTask extends AsyncHttpTask<SerialNumberResponse> {
        @Override
        protected BaseRequest getRequest() {
            SerialNumberRequest request = new SerialNumberRequest(filterList);
            request.setPageIndex(resetPageIndex());// 页码重置为第一页
            return request;
        }

        @Override
        public void onStart() {
            showLoadDataView(); // 显示加载视图
        }

        @Override
        public void onFinish() {
            dismissLoading();  // 关闭加载视图
        }

        @Override
        public void onNormal(SerialNumberResponse res) {
            super.onNormal(res);
            // The response is dropped if the host is finishing, so no views are touched after the
            // user leaves.
            if (SerialNumberFragment.this.isFinishing()) return;
            // setData replaces the whole list, whereas the load-more task calls addData to append.
            setData(res.getDataLine());
            updateHaveNextStatus(res);
        }

        @Override
        protected Activity onBindActivity() {
            return SerialNumberFragment.this.activity;
        }

    }

    /**
     * Same request and result handling as a full reload, but the swipe layout shows its own
     * spinner, so the loading view is skipped.
     */
    private class RefreshTask extends SerialNumberTask {
        @Override
        public void onStart() {

        }

        @Override
        public void onFinish() {
            refresh.setRefreshing(false);// 不显示刷新动画
        }
    }

    /**
     * Load-more task: it keeps the current page index and appends results instead of replacing
     * them.
     */
    private class MoreSerialNumberTask extends AsyncHttpTask<SerialNumberResponse> {
        @Override
        protected BaseRequest getRequest() {
            SerialNumberRequest request = new SerialNumberRequest(filterList);
            request.setPageIndex(getPageIndex());
            return request;
        }

        @Override
        public void onFinish() {
            // Reports the end of loading to the base class so paging can continue.
            loadMoreTaskFinish();
        }

        @Override
        public void onNormal(SerialNumberResponse res) {
            super.onNormal(res);
            if (SerialNumberFragment.this.isFinishing()) return;
            addData(res.getDataLine());
            updateHaveNextStatus(res);
        }

        @Override
        protected Activity onBindActivity() {
            return SerialNumberFragment.this.activity;
        }
    }

    /**
     * Assigned by the binder; null before bind and after unbind.
     */
    SwipeRefreshLayout refresh;

    ImageView filterImg;

    // 刷新回调
    private SwipeRefreshLayout.OnRefreshListener res = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            new RefreshTask().send(); // 下拉刷新操作
        }
    };
}
