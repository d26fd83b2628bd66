/*
 * Shows the user's collected consult entries as a paged list with pull-to-refresh and load-more.
 * onViewCreated sends ConsultTask, which resets the page index and replaces the rows. A swipe
 * sends RefreshConsultTask, which makes the same request but ends by clearing the spinner.
 * Load-more sends MoreConsultTask, which fetches the current page index and appends. Each response
 * passes through updateHaveNextStatus, and a row tap opens the consult detail screen for the
 * item's fid.
 */
package com.talvonia.tryshopping.ui.mine.mycollect;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.ConsultBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.mine.MyConsultListRequest;
import com.talvonia.tryshopping.entity.response.mine.MyConsultListResponse;
import com.talvonia.tryshopping.ui.base.PageItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.ui.find.consult.ConsultAdapter;
import com.talvonia.tryshopping.ui.find.consult.ConsultDetailActivity;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

import java.util.List;

public class MyCollectConsultFragment extends PageItemListFragment<ConsultBean, ListView>{
    /**
     * Filled by the view binder. onViewCreated dereferences it, so binding must have run.
     */
    SwipeRefreshLayout refresh;
    public MyCollectConsultFragment() {
    }

    /**
     * An empty bundle is still attached, so getArguments() is non-null.
     */
    public static MyCollectConsultFragment newInstance() {
        Bundle args = new Bundle();
        MyCollectConsultFragment fragment = new MyCollectConsultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected SingleTypeAdapter<ConsultBean> createAdapter(List<ConsultBean> items) {
       return new ConsultAdapter(activity);
    }

    @Override
    protected int getContentView() {
        return R.layout.init_item_list_common;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first request is sent right after the base view setup. Its rows replace the list
        // when onNormal runs.
        new ConsultTask().send();
        refresh.setOnRefreshListener(res);
    }

    /**
     * The lambda builds a fresh RefreshConsultTask for every swipe. No check stops overlapping
     * reloads.
     */
    private SwipeRefreshLayout.OnRefreshListener res = () -> new RefreshConsultTask().send();
    /**
     * Request code passed when the detail screen is opened.
     */
    private final int DETAIL=1000;
    @Override
    public void onListItemClick(int position, ConsultBean item) {
        super.onListItemClick(position, item);
        // The item's fid tells the detail screen which entry to load.
        startActivityForResult(ConsultDetailActivity.createIntent(activity, item.getFid()), DETAIL);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
    }

    @Override
    public void configListView(ListView absListView) {
        super.configListView(absListView);
        // 10dp of side padding converted to pixels, wider than the 8dp used by the business and
        // training lists. The top and bottom stay 0.
        int padding = DisplayUtil.dip2px((10));
        absListView.setPadding(padding, 0, padding, 0);
    }

    @Override
    public void loadMoreTask() {
        // Appending load; the page index is read, not reset.
        new MoreConsultTask().send();
    }
    /**
     * Appends the next page. Completion goes to loadMoreTaskFinish rather than dismissLoading.
     */
    private class MoreConsultTask extends AsyncHttpTask<MyConsultListResponse> {
        @Override
        public void onFinish() {
            loadMoreTaskFinish();
        }

        @Override
        public void onNormal(MyConsultListResponse res) {
            super.onNormal(res);
            // Responses that arrive while isFinishing() is true are discarded after the base
            // handling.
            if (isFinishing()) {
                return;
            }
            // Appends, unlike the setData call in ConsultTask, which replaces the rows.
            addData(res.getDataLine());
            // Lets the paging base know whether more pages remain.
            updateHaveNextStatus(res);
        }

        @Override
        protected BaseRequest getRequest() {
            MyConsultListRequest request = new MyConsultListRequest();
            // Fetches the index the paging base currently holds.
            request.setPageIndex(getPageIndex());
            return request;
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }
    /**
     * Starting-page load that shows the loading view while in flight and replaces all rows on
     * success.
     */
    private class ConsultTask extends AsyncHttpTask<MyConsultListResponse> {
        @Override
        public void onStart() {
            showLoadDataView();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(MyConsultListResponse res) {
            super.onNormal(res);
            if (isFinishing()) {
                return;
            }
            //返回数据
            setData(res.getDataLine());
            // Paging state is refreshed on every reload too.
            updateHaveNextStatus(res);
        }

        @Override
        protected BaseRequest getRequest() {
            MyConsultListRequest request = new MyConsultListRequest();
            // resetPageIndex() is the only difference from MoreConsultTask's request.
            request.setPageIndex(resetPageIndex());
            return request;
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }
    /**
     * Inherits the request and the replace from ConsultTask. Its onFinish clears only the swipe
     * spinner, without calling dismissLoading.
     */
    private class RefreshConsultTask extends ConsultTask{
        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onFinish() {
            // Clears the spinner shown by the swipe gesture.
            refresh.setRefreshing(false);
        }
    }
}
