/*
 * Paged list of RecommendBean rows built with RecommendAdapter. onViewCreated sends
 * RecommendListTask, which resets the page index, replaces the rows, and shows the network error
 * view on failure. loadMoreTask sends MoreRecommendListTask, which requests the current page index
 * and appends. Tapping a row opens RecommendDetailActivity with the item's infoPage as the URL.
 */
package com.talvonia.tryshopping.ui.msg;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.talvonia.tryshopping.entity.model.RecommendBean;
import com.talvonia.tryshopping.entity.request.RecommendIndexRequest;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.response.RecommendIndexResponse;
import com.talvonia.tryshopping.ui.base.PageItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

import java.util.List;

public class RecommendIndexFragment extends PageItemListFragment<RecommendBean, ListView> {
    public static RecommendIndexFragment newInstance() {
        return new RecommendIndexFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first load starts as soon as the view exists.
        new RecommendListTask().send();
    }

    @Override
    protected SingleTypeAdapter<RecommendBean> createAdapter(List<RecommendBean> items) {
        // The items argument is not used; rows are fed later through setData and addData.
        return new RecommendAdapter(activity);
    }

    @Override
    public void loadMoreTask() {
        new MoreRecommendListTask().send();
    }

    @Override
    public void configListView(ListView absListView) {
        super.configListView(absListView);
        // A null divider removes the lines between rows.
        absListView.setDivider(null);
    }

    @Override
    public void onListItemClick(int position, RecommendBean item) {
        // The row's infoPage is handed over as the page URL for the web view.
        startActivity(RecommendDetailActivity.createIntent(activity, item.getInfoPage()));
    }

    private class RecommendListTask extends AsyncHttpTask<RecommendIndexResponse> {
        @Override
        public void onStart() {
            // The loading view is shown here and replaced by either the list or the error view.
            showLoadDataView();
        }

        @Override
        public void onError(int retCode, String errorInfo) {
            // The task itself is passed to showNetErrorView, and super.onError is not called, so
            // the error view takes the place of the default error handling.
            showNetErrorView(this);
        }

        @Override
        public void onNormal(RecommendIndexResponse res) {
            super.onNormal(res);
            if (isFinishing()) {
                return;
            }
            setData(res.getDataLine());
            // The response decides whether further pages are offered.
            updateHaveNextStatus(res);

        }

        @Override
        protected BaseRequest getRequest() {
            RecommendIndexRequest req = new RecommendIndexRequest();
            // resetPageIndex restarts paging so this load always replaces the list from the first
            // page.
            req.setPageIndex(resetPageIndex());
            return req;
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    private class MoreRecommendListTask extends AsyncHttpTask<RecommendIndexResponse> {
        @Override
        public void onFinish() {
            // loadMoreTaskFinish hands control back to the paging base class so another page can
            // be requested.
            loadMoreTaskFinish();
        }

        @Override
        public void onNormal(RecommendIndexResponse res) {
            super.onNormal(res);
            if (isFinishing()) {
                return;
            }
            // addData appends to the rows already shown, where RecommendListTask's setData
            // replaces them.
            addData(res.getDataLine());
            updateHaveNextStatus(res);

        }

        @Override
        protected BaseRequest getRequest() {
            RecommendIndexRequest req = new RecommendIndexRequest();
            // getPageIndex uses the base class's current page without resetting it.
            req.setPageIndex(getPageIndex());
            return req;
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }
}
