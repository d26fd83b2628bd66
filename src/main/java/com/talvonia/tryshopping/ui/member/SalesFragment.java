/*
 * Lists the activities a member has joined, one page at a time. onViewCreated reads the member id
 * from the arguments, sends SalesTask for the first page and hooks up swipe-to-refresh. SalesTask
 * and RefreshSalesTask reset the page index and replace the list, while MoreSalesTask requests the
 * current page index and appends to the list. Each task passes the response to
 * updateHaveNextStatus, which decides whether more pages can be loaded.
 */
package com.talvonia.tryshopping.ui.member;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.ActivityItemBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.member.MemberSalesRequest;
import com.talvonia.tryshopping.entity.response.mem.MemberSalesResponse;
import com.talvonia.tryshopping.ui.base.PageItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

import java.util.List;

/**
 * 参与活动界面
 */
public class SalesFragment extends PageItemListFragment<ActivityItemBean, ListView> {


    SwipeRefreshLayout refreshLayout;

    /**
     * Stores the member id in the arguments so that onViewCreated can read it back after the
     * fragment is created.
     */
    public static SalesFragment newInstance(String id) {
        Bundle b = new Bundle();
        b.putString("id", id);
        SalesFragment f = new SalesFragment();
        f.setArguments(b);
        return f;
    }

    private String id;
    private MemberScrollViewLis lis;
    private int lastVisibleItemPosition;

    /**
     * Swipe-to-refresh reloads from the first page through RefreshSalesTask, which leaves out the
     * full-screen loading view.
     */
    private SwipeRefreshLayout.OnRefreshListener res = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            new RefreshSalesTask(id).send();
        }
    };

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        id = getArguments().getString("id");
        new SalesTask(id).send();
        // The listener is attached after the first load has been sent, so that load runs as a
        // normal SalesTask.
        refreshLayout.setOnRefreshListener(res);
    }

    @Override
    protected int getContentView() {
        return R.layout.init_item_list_common;
    }


    /**
     * Loads the next page for the same member id and appends it to the list.
     */
    @Override
    public void loadMoreTask() {
        new MoreSalesTask(id).send();
    }

    @Override
    protected SingleTypeAdapter<ActivityItemBean> createAdapter(List<ActivityItemBean> items) {
        // Builds the adapter without the passed items; rows arrive later through setData and
        // addData.
        return new SalesAdapter(activity);
    }

    @Override
    public void configListView(ListView absListView) {
        super.configListView(absListView);
        int h = DisplayUtil.dip2px(10.0F);
        // Applies 10dp of padding, converted to pixels, on the left, top and right, with none at
        // the bottom.
        absListView.setPadding(h, h, h, 0);
    }

    /**
     * Appends one more page of results. onFinish reports completion through loadMoreTaskFinish
     * instead of dismissing a loading view.
     */
    private class MoreSalesTask extends AsyncHttpTask<MemberSalesResponse> {

        private String id;

        public MoreSalesTask(String id) {
            this.id = id;
        }

        @Override
        public void onNormal(MemberSalesResponse res) {
            super.onNormal(res);
            addData(res.getDataLine());
            updateHaveNextStatus(res);
        }

        @Override
        protected BaseRequest getRequest() {
            MemberSalesRequest request = new MemberSalesRequest(id);
            // Uses the fragment's current page index, unlike SalesTask, which resets it.
            request.setPageIndex(getPageIndex());
            return request;
        }

        @Override
        protected Activity onBindActivity() {
            return SalesFragment.this.activity;
        }

        @Override
        public void onFinish() {
            loadMoreTaskFinish();
        }
    }

    private class SalesTask extends AsyncHttpTask<MemberSalesResponse> {

        private String id;

        public SalesTask(String id) {
            this.id = id;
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
        public void onNormal(MemberSalesResponse res) {
            super.onNormal(res);
            // Replaces the whole list, whereas MoreSalesTask appends with addData.
            setData(res.getDataLine());
            updateHaveNextStatus(res);
        }

        @Override
        protected BaseRequest getRequest() {
            MemberSalesRequest request = new MemberSalesRequest(id);
            request.setPageIndex(resetPageIndex());
            return request;
        }

        @Override
        protected Activity onBindActivity() {
            return SalesFragment.this.activity;
        }
    }

    /**
     * Behaves like SalesTask but shows no loading view at start and only stops the swipe spinner
     * at finish.
     */
    private class RefreshSalesTask extends SalesFragment.SalesTask {

        public RefreshSalesTask(String id) {
            super(id);
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onFinish() {
            refreshLayout.setRefreshing(false);
        }
    }
}
