/*
 * Shows a paged list of testBean rows that loads its first page when the view is created, reloads
 * on pull-to-refresh and fetches further pages through loadMoreTask. Both task types build the
 * same testRequest carrying the current page index. testTask shows and dismisses the loading view,
 * while moreTextTask only reports completion for paging. Each skips its result when isFinishing is
 * true; otherwise it passes the rows to setData and the response to updateHaveNextStatus.
 */
package com.talvonia.tryshopping.ui.test;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.ui.base.PageItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

import java.util.List;

public class MyTestFragment extends PageItemListFragment<testBean, ListView> {
    /**
     * Assigned by MyTestFragment$$ViewBinder.bind and set back to null in unbind, so it holds a
     * view only between those two calls.
     */
    SwipeRefreshLayout sr_refresh;

    public static MyTestFragment newInstance() {
        Bundle args = new Bundle();
        MyTestFragment fragment = new MyTestFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first load starts as soon as the view exists; the listener set next only serves
        // later pulls.
        new testTask().send();
        sr_refresh.setOnRefreshListener(res);
    }

    /**
     * A pull to refresh reuses the first-load task, and its onFinish dismisses the loading view
     * and also stops the swipe spinner.
     */
    private SwipeRefreshLayout.OnRefreshListener res = () -> new RefreshConsultTask().send();

    @Override
    protected int getContentView() {
        return R.layout.init_item_list_common;
    }

    @Override
    protected SingleTypeAdapter<testBean> createAdapter(List<testBean> items) {
        // The items argument is not passed on; the tasks deliver rows later through setData.
        return new MyTestAdapter(activity);
    }

    @Override
    public void loadMoreTask() {
        new moreTextTask().send();
    }

    /**
     * It does not override onStart, so unlike testTask it never calls showLoadDataView while a
     * further page loads.
     */
    private class moreTextTask extends AsyncHttpTask<testResponse> {

        @Override
        public void onFinish() {
            // Reports the load as finished, so scrolling can request the next page through
            // loadMoreTask.
            loadMoreTaskFinish();
        }

        @Override
        public void onNormal(testResponse res) {
            super.onNormal(res);
            // Skips the result when isFinishing returns true; otherwise the rows go to setData and
            // paging state is updated from the same response.
            if (isFinishing()) {
                return;
            }
            setData(res.getDataLine());
            updateHaveNextStatus(res);
        }

        @Override
        protected BaseRequest getRequest() {
            testRequest request = new testRequest();
            // getPageIndex is read when the request is built, so the page sent is whatever index
            // the base list holds at send time.
            request.setPageIndex(getPageIndex());
            return request;
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    private class RefreshConsultTask extends testTask {
        @Override
        public void onStart() {
            // Only delegates, so a refresh shows the same loading view as the first load.
            super.onStart();
        }

        @Override
        public void onFinish() {
            super.onFinish();
            sr_refresh.setRefreshing(false);
        }
    }

    /**
     * onStart and onFinish bracket every request with showLoadDataView and dismissLoading.
     */
    public class testTask extends AsyncHttpTask<testResponse> {

        @Override
        public void onStart() {
            showLoadDataView();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(testResponse res) {
            super.onNormal(res);
            if (isFinishing()) {
                return;
            }
            setData(res.getDataLine());
            updateHaveNextStatus(res);
        }

        @Override
        protected BaseRequest getRequest() {
            testRequest request = new testRequest();
            // Uses the same page index source as moreTextTask, so the first load and each refresh
            // request whatever page getPageIndex returns.
            request.setPageIndex(getPageIndex());
            return request;
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }


}
