/*
 * Shows the user's collected business entries as a paged list with pull-to-refresh and load-more.
 * On view creation ConsultTask requests the starting page and replaces the list. A swipe sends
 * RefreshConsultTask, which makes the same request and stops the spinner when done. Load-more
 * sends MoreConsultTask with the current page index and appends the rows. Every response updates
 * the has-next state, and a tapped row opens the business detail screen for its fid.
 */
package com.talvonia.tryshopping.ui.mine.mycollect;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.BusinessBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.mine.MyBusinessListRequest;
import com.talvonia.tryshopping.entity.response.mine.MyBusinessListResponse;
import com.talvonia.tryshopping.ui.base.PageItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.ui.find.business.BusinessAdapter;
import com.talvonia.tryshopping.ui.find.business.BusinessDetailActivity;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

import java.util.List;

public class MyCollectBusinessFragment extends PageItemListFragment<BusinessBean, ListView>{

    /**
     * Set by the view binder. It is null before binding and after unbind, and onViewCreated
     * dereferences it.
     */
    SwipeRefreshLayout refresh;
    public MyCollectBusinessFragment() {
    }

    /**
     * The bundle is empty, but setting it still makes getArguments() non-null for this fragment.
     */
    public static MyCollectBusinessFragment newInstance() {
        Bundle args = new Bundle();
        MyCollectBusinessFragment fragment = new MyCollectBusinessFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.init_item_list_common;
    }

    @Override
    protected SingleTypeAdapter<BusinessBean> createAdapter(List<BusinessBean> items) {
       return new BusinessAdapter(activity);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // super.onViewCreated runs first so the bound views exist. The request is asynchronous,
        // and its rows arrive later through ConsultTask.onNormal.
        new ConsultTask().send();
        refresh.setOnRefreshListener(res);
    }

    /**
     * Each swipe creates a new RefreshConsultTask, so two quick swipes can put two reloads in
     * flight.
     */
    private SwipeRefreshLayout.OnRefreshListener res = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            new RefreshConsultTask().send();
        }
    };
    /**
     * Request code sent with the detail screen launched from a row tap.
     */
    private final int DETAIL=1000;
    @Override
    public void onListItemClick(int position, BusinessBean item) {
        super.onListItemClick(position, item);
        // item.getFid() selects the entry to show. The result comes back through onActivityResult.
        startActivityForResult(BusinessDetailActivity.createIntent(activity, item.getFid()), DETAIL);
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
        // 8dp converted to pixels for the screen density. Only the left and right edges are
        // padded.
        int dip8 = DisplayUtil.dip2px((8));
        absListView.setPadding(dip8, 0, dip8, 0);
    }


    @Override
    public void loadMoreTask() {
        // Sends MoreConsultTask, which keeps the current page index instead of resetting it.
        new MoreConsultTask().send();
    }
    /**
     * Appends the next page. It shows no full loading view and reports completion through
     * loadMoreTaskFinish.
     */
    private class MoreConsultTask extends AsyncHttpTask<MyBusinessListResponse> {
        @Override
        public void onFinish() {
            loadMoreTaskFinish();
        }

        @Override
        public void onNormal(MyBusinessListResponse res) {
            super.onNormal(res);
            // When isFinishing() is true, the response is dropped after the base handling has run.
            if (isFinishing()) {
                return;
            }
            // addData appends to the rows already shown, while ConsultTask uses setData, which
            // replaces them.
            addData(res.getDataLine());
            // Gives the paging base this response so it can decide whether another load-more is
            // possible.
            updateHaveNextStatus(res);
        }

        @Override
        protected BaseRequest getRequest() {
            MyBusinessListRequest request = new MyBusinessListRequest();
            // getPageIndex() supplies the page to fetch. How it advances is left to the paging
            // base.
            request.setPageIndex(getPageIndex());
            return request;
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }
    /**
     * First-page load. It shows the loading view while the request is in flight, dismisses it on
     * finish, and replaces the list with the returned rows.
     */
    private class ConsultTask extends AsyncHttpTask<MyBusinessListResponse> {
        @Override
        public void onStart() {
            showLoadDataView();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(MyBusinessListResponse res) {
            super.onNormal(res);
            if (isFinishing()) {
                return;
            }
            //返回数据
            setData(res.getDataLine());
            // Also runs after a reload, so the paging state follows the newest first page.
            updateHaveNextStatus(res);
        }

        @Override
        protected BaseRequest getRequest() {
            MyBusinessListRequest request = new MyBusinessListRequest();
            // Uses resetPageIndex() where MoreConsultTask uses getPageIndex(). This is what
            // separates a reload from an append.
            request.setPageIndex(resetPageIndex());
            return request;
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }
    /**
     * Pull-to-refresh variant. It makes the same request and does the same replace as ConsultTask,
     * but its onFinish only clears the swipe spinner and does not call dismissLoading.
     */
    private class RefreshConsultTask extends ConsultTask{
        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onFinish() {
            // Stops the spinner that the swipe gesture started.
            refresh.setRefreshing(false);
        }
    }
}
