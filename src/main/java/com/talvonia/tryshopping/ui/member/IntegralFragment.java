/*
 * Shows a member's points history as a paged list, with the points total above it. The id from the
 * arguments is read in onViewCreated before IntegralTask is sent, since each task builds its
 * request from it. IntegralTask resets to the first page, replaces the rows and writes the total.
 * The base list calls loadMoreTask for further pages, which MoreIntegralTask appends. A swipe runs
 * RefreshIntegralTask, which repeats the first-page load and then stops the spinner.
 */
package com.talvonia.tryshopping.ui.member;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.IntegralBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.member.IntegralRequest;
import com.talvonia.tryshopping.entity.response.member.IntegralResponse;
import com.talvonia.tryshopping.ui.base.PageItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

import java.util.List;

/**
 * 积分明细
 */

public class IntegralFragment extends PageItemListFragment<IntegralBean, ListView> {
    /**
     * Package-private, like refresh, so the view binder in this package can assign both fields
     * directly.
     */
    TextView integralTotal;

    private String id;
    SwipeRefreshLayout refresh;

    private SwipeRefreshLayout.OnRefreshListener res = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            new RefreshIntegralTask().send();
        }
    };


    public static IntegralFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("id", id);
        IntegralFragment fragment = new IntegralFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getContentView() {
        return R.layout.member_integral;
    }

    @Override
    protected SingleTypeAdapter<IntegralBean> createAdapter(List<IntegralBean> items) {
        // The items argument is not used; rows arrive later through setData and addData.
        return new IntegralAdapter(activity);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        id = getArguments().getString("id");

        new IntegralTask().send();

        // refresh is dereferenced here, so it must already be bound by this point.
        refresh.setOnRefreshListener(res);
    }

    @Override
    public void configListView(ListView absListView) {
        super.configListView(absListView);
        // 12 dp in pixels becomes the left and right padding; top and bottom stay zero.
        int p = DisplayUtil.dip2px(12);
        absListView.setPadding(p, 0, p, 0);
    }

    @Override
    public void loadMoreTask() {
        new MoreIntegralTask().send();
    }

    public class MoreIntegralTask extends AsyncHttpTask<IntegralResponse> {
        @Override
        public void onFinish() {
            // Only reports the load-more as done; this task shows and dismisses no loading view.
            loadMoreTaskFinish();
        }

        @Override
        public void onNormal(IntegralResponse res) {
            // When isFinishing() reports true, the page is dropped before it reaches the list.
            if (isFinishing()) return;
            addData(res.getDataLine());
            updateHaveNextStatus(res);
        }

        @Override
        protected BaseRequest getRequest() {
            IntegralRequest request = new IntegralRequest(id);
            // Uses the current page index as the base list holds it, whereas IntegralTask resets
            // it.
            request.setPageIndex(getPageIndex());
            return request;
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }


    public class IntegralTask extends AsyncHttpTask<IntegralResponse> {
        @Override
        public void onStart() {
            // Shows the load-data view instead of calling the inherited onStart; onFinish calls
            // dismissLoading.
            showLoadDataView();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(IntegralResponse res) {
            if (isFinishing()) return;
            setData(res.getDataLine());
            updateHaveNextStatus(res);
            // String concatenation turns the total into text, so a total of 120 shows as "120".
            integralTotal.setText(""+res.getTotalIntegral());
        }

        @Override
        protected BaseRequest getRequest() {
            IntegralRequest request = new IntegralRequest(id);
            request.setPageIndex(resetPageIndex());
            return request;
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    /**
     * Inherits the first-page load and overrides onFinish, so it stops the spinner as well as
     * calling dismissLoading.
     */
    public class RefreshIntegralTask extends IntegralTask {

        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onFinish() {
            super.onFinish();
            refresh.setRefreshing(false);
        }


    }
}
