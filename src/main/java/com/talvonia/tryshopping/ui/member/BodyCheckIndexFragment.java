/*
 * Shows a member's body check results as a paged list and opens a detail screen when a row is
 * tapped. The member id travels in the fragment arguments and is read in onViewCreated, and each
 * task builds its request from it. BodyCheckTask loads the first page by resetting the page index
 * and replacing the list. The base list calls loadMoreTask for later pages, whose task appends
 * rows. A swipe runs ReBodyCheckTask, which repeats the first-page load and then stops the
 * spinner.
 */
package com.talvonia.tryshopping.ui.member;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.member.CheckResultListBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.member.CheckResultListRequest;
import com.talvonia.tryshopping.entity.response.member.CheckResultListResponse;
import com.talvonia.tryshopping.ui.base.PageItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

import java.util.List;

/**
 * 体检
 */
public class BodyCheckIndexFragment extends PageItemListFragment<CheckResultListBean, ListView> {

    /**
     * Package-private so the view binder in this package can assign it directly; it is null before
     * binding and after unbind.
     */
    SwipeRefreshLayout refresh;

    private SwipeRefreshLayout.OnRefreshListener res = () -> new ReBodyCheckTask().send();

    private String memberId;
    private String name;

    public static BodyCheckIndexFragment newInstance(String memberId) {

        Bundle args = new Bundle();
        BodyCheckIndexFragment fragment = new BodyCheckIndexFragment();
        args.putString("memberId", memberId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_body_check;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // refresh is dereferenced here, so it must already be bound. memberId is set before the
        // first send because each task's getRequest reads it.
        refresh.setOnRefreshListener(res);
        memberId = getArguments().getString("memberId");
        new BodyCheckTask().send();
    }

    @Override
    public void onListItemClick(int position, CheckResultListBean item) {
        super.onListItemClick(position, item);
        startActivity(BodyCheckDetailActivity.createIntent(activity, item.getReportId()));
    }

    @Override
    public void configListView(ListView absListView) {
        super.configListView(absListView);
        // 10 dp is converted to pixels and used only as left and right padding; top and bottom
        // stay zero.
        int p = DisplayUtil.dip2px(10);
        absListView.setPadding(p, 0, p, 0);
    }

    @Override
    protected SingleTypeAdapter<CheckResultListBean> createAdapter(
            List<CheckResultListBean> items) {
        // The items argument is not passed on; rows reach the adapter later through setData and
        // addData in the tasks.
        return new BodyCheckIndexAdapter(activity);
    }


    @Override
    public void loadMoreTask() {
        new MoreBodyCheckTask().send();
    }


    private class MoreBodyCheckTask extends AsyncHttpTask<CheckResultListResponse> {
        @Override
        public void onStart() {
            super.onStart();
            showLoading();
        }

        @Override
        public void onFinish() {
            // Runs when the request ends, reporting the load-more as done to the base list and
            // pairing dismissLoading with the showLoading in onStart.
            loadMoreTaskFinish();
            dismissLoading();
        }

        @Override
        public void onNormal(CheckResultListResponse res) {
            // Once isFinishing() reports true, the page is dropped without touching the list.
            if (isFinishing()) return;
            addData(res.getDataLine());
            updateHaveNextStatus(res);
        }

        @Override
        protected BaseRequest getRequest() {
            CheckResultListRequest request = new CheckResultListRequest(memberId);
            // Uses the base list's current page index as it stands, whereas BodyCheckTask resets
            // it.
            request.setPageIndex(getPageIndex());
            return request;
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }


    private class BodyCheckTask extends AsyncHttpTask<CheckResultListResponse> {
        @Override
        public void onNormal(CheckResultListResponse res) {
            super.onNormal(res);
            setData(res.getDataLine());
            updateHaveNextStatus(res);
        }

        @Override
        protected BaseRequest getRequest() {
            CheckResultListRequest request = new CheckResultListRequest(memberId);
            request.setPageIndex(resetPageIndex());
            return request;
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    private class ReBodyCheckTask extends BodyCheckTask {
        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onFinish() {
            // Replaces the inherited finish handling so the pull-to-refresh spinner stops once the
            // reload ends.
            refresh.setRefreshing(false);
        }
    }


}
