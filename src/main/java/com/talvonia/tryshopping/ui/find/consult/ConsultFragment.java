/*
 * Shows the consult list as a paged ListView with pull-to-refresh, and opens a detail screen for a
 * tapped entry. Once the view is created, the fragment hooks up the swipe listener and sends
 * ConsultTask to load the first page. A swipe sends RefreshConsultTask, which repeats that load
 * and then stops the spinner, while loadMoreTask sends MoreConsultTask to append the next page.
 * All three tasks feed the list state kept by PageItemListFragment through setData, addData and
 * updateHaveNextStatus.
 */
package com.talvonia.tryshopping.ui.find.consult;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.ConsultBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.find.ConsultListRequest;
import com.talvonia.tryshopping.entity.response.find.ConsultListResponse;
import com.talvonia.tryshopping.ui.base.PageItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

import java.util.List;

/**
 * 发现->查看全部
 */
public class ConsultFragment extends PageItemListFragment<ConsultBean, ListView> {
    /**
     * Request code for the ConsultDetailActivity launched from onListItemClick.
     */
    private final int DETAIL = 1000;

    /**
     * Bound by ConsultFragment$$ViewBinder from sr_refresh; it is null before bind and after
     * unbind, so it is only touched from onViewCreated onward.
     */
    SwipeRefreshLayout refresh;

    /**
     * Each swipe sends a new RefreshConsultTask, which reloads the first page and stops the
     * spinner when done.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            new RefreshConsultTask().send();
        }
    };

    public static ConsultFragment newInstance() {
        Bundle args = new Bundle();

        ConsultFragment fragment = new ConsultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public ConsultFragment() {
    }

    @Override
    protected SingleTypeAdapter<ConsultBean> createAdapter(List<ConsultBean> items) {
        // The items argument is not used; the adapter starts with only the activity, and rows
        // arrive later through setData and addData.
        return new ConsultAdapter(activity);
    }

    @Override
    protected int getContentView() {
        return R.layout.init_item_list_common;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // refresh must already be bound here; the listener is set before the first load starts.
        refresh.setOnRefreshListener(refreshListener);

        // Initial load: it shows the loading view and replaces the list with the first page.
        new ConsultTask().send();
    }

    @Override
    public void onListItemClick(int position, ConsultBean item) {
        super.onListItemClick(position, item);
        // Passes the tapped entry's fid so the detail screen loads that one consult, with DETAIL
        // as the request code.
        startActivityForResult(ConsultDetailActivity.createIntent(activity, item.getFid()), DETAIL);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) return;
    }

    @Override
    public void configListView(ListView absListView) {
        super.configListView(absListView);
        // A zero divider height removes the separators between rows.
        absListView.setDividerHeight(0);
    }

    @Override
    public void loadMoreTask() {
        // Hook from PageItemListFragment; MoreConsultTask appends the rows and reports completion
        // through loadMoreTaskFinish.
        new MoreConsultTask().send();
    }

    private class MoreConsultTask extends AsyncHttpTask<ConsultListResponse> {
        @Override
        public void onFinish() {
            // Tells the base class the page request has ended; unlike ConsultTask, no full loading
            // view is shown or dismissed.
            loadMoreTaskFinish();
        }

        @Override
        public void onNormal(ConsultListResponse res) {
            super.onNormal(res);
            // Drops the response when isFinishing() reports true, so no views are touched.
            if (isFinishing()) return;
            // Appends rather than replaces, then lets updateHaveNextStatus decide from the
            // response whether another page may follow.
            addData(res.getDataLine());
            updateHaveNextStatus(res);
        }

        @Override
        protected BaseRequest getRequest() {
            ConsultListRequest request = new ConsultListRequest();
            // getPageIndex() supplies the page number kept by the base class, whereas ConsultTask
            // uses resetPageIndex().
            request.setPageIndex(getPageIndex());
            return request;
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    private class ConsultTask extends AsyncHttpTask<ConsultListResponse> {

        @Override
        public void onStart() {
            // The full loading view appears only for first-page loads, which include swipe
            // refreshes through RefreshConsultTask.
            showLoadDataView();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(ConsultListResponse res) {
            super.onNormal(res);
            if (isFinishing()) return;
            if (CollectionUtil.isNotEmpty(res.getDataLine())) {
                // With more than one entry, the first is removed from the response list in place
                // before display, so 5 entries give 4 rows; a single entry is kept.
                // ConsultHeaderViewFragment shows entry 0 of its own list response.
                if (res.getDataLine().size() > 1) {
                    res.getDataLine().remove(0);
                }
                setData(res.getDataLine());
            } else {
                // Null or empty data is still passed to setData, so how setData treats an empty
                // page decides what is shown.
                setData(res.getDataLine());
            }
            updateHaveNextStatus(res);
        }

        @Override
        protected BaseRequest getRequest() {
            ConsultListRequest request = new ConsultListRequest();
            // Uses resetPageIndex() for the first-page request, while MoreConsultTask reads
            // getPageIndex().
            request.setPageIndex(resetPageIndex());
            return request;
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    /**
     * Same first-page load as ConsultTask, but on finish it also stops the swipe spinner after
     * dismissing the loading view.
     */
    public class RefreshConsultTask extends ConsultTask {

        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onFinish() {
            super.onFinish();
            //停止刷新提示
            refresh.setRefreshing(false);
        }

    }
}
