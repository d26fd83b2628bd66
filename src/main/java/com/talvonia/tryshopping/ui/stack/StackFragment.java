/*
 * Shows a paged, pull-to-refresh list of StackBean items. The first page loads when the view is
 * created, a pull reloads from a reset page index, and loadMoreTask appends the next page.
 * StackTask, RefreshStackTask and MoreStackTask each send a StackRequest and pass the response
 * data and its next-page status to the base list fragment. Tapping a row opens StackDetailActivity
 * for that item's cbId.
 */
package com.talvonia.tryshopping.ui.stack;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.stack.StackBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.stack.StackRequest;
import com.talvonia.tryshopping.entity.response.stack.StackResponse;
import com.talvonia.tryshopping.ui.base.PageItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

import java.util.List;

public class StackFragment extends PageItemListFragment<StackBean, ListView> {

    public static StackFragment newInstance() {
        Bundle args = new Bundle();
        StackFragment fragment = new StackFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.init_item_list_common;
    }



    @Bind(R.id.sr_refresh)
    SwipeRefreshLayout refreshLayout;

    @Override
    protected SingleTypeAdapter<StackBean> createAdapter(List<StackBean> items) {
        return new StackAdapter(activity);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // refreshListener is a field initialized when the fragment is constructed, so it is
        // already set when it is attached here.
        new StackTask().send();
        refreshLayout.setOnRefreshListener(refreshListener);
    }

    @Override
    public void loadMoreTask() {
        new MoreStackTask().send();
    }

    @Override
    public void onListItemClick(int position, StackBean item) {
        super.onListItemClick(position, item);
        // The detail screen is started through the activity, so its result with code 1005 goes to
        // the activity's onActivityResult.
        activity.startActivityForResult(StackDetailActivity.createIntent(activity, item.getCbId()),1005);
    }

    @Override
    public void configListView(ListView absListView) {
        super.configListView(absListView);
        // Adds 10dp of left and right padding, converted to pixels; top and bottom are 0.
        int py = DisplayUtil.dip2px(10);
        absListView.setPadding(py, 0, py, 0);
    }

    private class StackTask extends AsyncHttpTask<StackResponse> {
        @Override
        protected BaseRequest getRequest() {
            StackRequest request = new StackRequest();
            // resetPageIndex gives the first-page index, so both the initial load and a refresh
            // restart paging.
            request.setPageIndex(resetPageIndex());
            return request;
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        @Override
        public void onStart() {
            showLoadDataView();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(StackResponse res) {
            super.onNormal(res);
            // setData replaces the whole list, unlike addData in MoreStackTask, which appends to
            // it.
            StackFragment.this.setData(res.getDataLine());
            updateHaveNextStatus(res);
        }
    }

    /**
     * Reuses StackTask's request and result handling, but leaves the loading view hidden and stops
     * the refresh spinner when done.
     */
    private class RefreshStackTask extends StackTask {
        // The pull-to-refresh indicator replaces the loading view
        @Override
        public void onStart() {
        }

        @Override
        public void onFinish() {
            refreshLayout.setRefreshing(false);
        }
    }

    private class MoreStackTask extends AsyncHttpTask<StackResponse> {

        @Override
        protected BaseRequest getRequest() {
            StackRequest request = new StackRequest();
            // Uses the current page index instead of resetting it, so the next page is fetched.
            request.setPageIndex(getPageIndex());
            return request;
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        @Override
        public void onFinish() {
            // Tells the base fragment that the load-more request ended, whatever its result.
            loadMoreTaskFinish();
        }

        @Override
        public void onNormal(StackResponse res) {
            super.onNormal(res);
            addData(res.getDataLine());
            updateHaveNextStatus(res);
        }
    }

    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            new RefreshStackTask().send();
        }
    };




}
