/*
 * Shows paged MyTopicRequest results as MerchantBean rows in a ListView through MerchantAdapter.
 * onViewCreated sends ListTask, which resets the page index and replaces the list. loadMoreTask
 * sends MoreListTask, which asks for the current page index and appends. Clicks inside adapter
 * rows send ZanTask with the clicked view's tag as its id; on success it toasts and reloads
 * through ListTask. Every response handler returns early once the activity is finishing, so late
 * replies never touch the views.
 */
package com.talvonia.tryshopping.ui.mine.topic;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.MerchantBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.mine.MyTopicRequest;
import com.talvonia.tryshopping.entity.request.mine.ZanRequest;
import com.talvonia.tryshopping.entity.response.ZanResponse;
import com.talvonia.tryshopping.entity.response.mine.MyTopicResponse;
import com.talvonia.tryshopping.ui.base.PageItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.ui.find.merchant.MerchantAdapter;
import com.talvonia.tryshopping.ui.find.merchant.MerchantDetailActivity;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

import java.util.List;

public class MyTopicFragment extends PageItemListFragment<MerchantBean, ListView> {

    /**
     * Set by MyTopicFragment$$ViewBinder during bind and nulled on unbind, so it is only usable
     * while the fragment's view exists.
     */
    SwipeRefreshLayout refresh;

    public static MyTopicFragment newInstance() {
        // The arguments bundle is empty; it is attached so getArguments() returns a bundle rather
        // than null.
        Bundle args = new Bundle();
        MyTopicFragment fragment = new MyTopicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.init_item_list_common;
    }

    @Override
    protected SingleTypeAdapter<MerchantBean> createAdapter(List<MerchantBean> items) {
        // The items list is not passed on; the adapter gets the click listener so taps inside its
        // rows reach ZanTask.
        return new MerchantAdapter(activity, listener);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first load runs as soon as the view exists and requests the page returned by
        // resetPageIndex().
        new ListTask().send();
        refresh.setOnRefreshListener(refreshListener);
    }

    @Override
    public void configListView(ListView absListView) {
        super.configListView(absListView);
        // Zero divider height removes the gap between rows.
        absListView.setDividerHeight(0);
    }

    @Override
    public void onListItemClick(int position, MerchantBean item) {
        super.onListItemClick(position, item);
        // The detail screen is opened with the tapped item's fid.
        startActivity(MerchantDetailActivity.createIntent(activity, item.getFid()));
    }

    @Override
    public void loadMoreTask() {
        new MoreListTask().send();
    }

    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag must be a String or the cast throws ClassCastException; a null tag is passed
            // on as a null id.
            String tag = (String) v.getTag();
            new ZanTask(tag).send();
        }
    };

    public class ZanTask extends AsyncHttpTask<ZanResponse> {
        private String mcId;

        public ZanTask(String mcId) {
            this.mcId = mcId;
        }

        @Override
        public void onNormal(ZanResponse res) {
            super.onNormal(res);
            // The reply can arrive after the activity began closing; returning here skips the
            // toast and the reload.
            if (isFinishing()) {
                return;
            }
            toast("操作成功");
            // The whole list is fetched again from the reset page, replacing the rows, so the
            // changed item shows the server's current state.
            new ListTask().send();

        }

        @Override
        protected BaseRequest getRequest() {
            return new ZanRequest(mcId);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
        }
    };

    /**
     * Variant of ListTask whose onFinish stops the swipe spinner and, because it does not call
     * super, skips ListTask's dismissLoading.
     */
    private class RefreshListTask extends ListTask {
        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onFinish() {
            refresh.setRefreshing(false);
        }
    }

    /**
     * Fetches the next page for endless scrolling; its onFinish hands control back to the paging
     * base class through loadMoreTaskFinish.
     */
    private class MoreListTask extends AsyncHttpTask<MyTopicResponse> {
        @Override
        public void onFinish() {
            loadMoreTaskFinish();
        }

        @Override
        public void onNormal(MyTopicResponse res) {
            super.onNormal(res);
            if (isFinishing()) {
                return;
            }
            // addData appends to the rows already shown, where ListTask's setData replaces them.
            addData(res.getDataLine());
            // The response decides whether the base class keeps offering further pages.
            updateHaveNextStatus(res);
        }

        @Override
        protected BaseRequest getRequest() {
            MyTopicRequest req = new MyTopicRequest();
            // getPageIndex leaves the base class's page state alone, unlike resetPageIndex in
            // ListTask.
            req.setPageIndex(getPageIndex());
            return req;
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    private class ListTask extends AsyncHttpTask<MyTopicResponse> {
        @Override
        public void onStart() {
            // A full loading view covers the list until onFinish calls dismissLoading.
            showLoadDataView();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(MyTopicResponse res) {
            super.onNormal(res);
            if (isFinishing()) {
                return;
            }
            setData(res.getDataLine());
            updateHaveNextStatus(res);
        }

        @Override
        protected BaseRequest getRequest() {
            MyTopicRequest req = new MyTopicRequest();
            // resetPageIndex restarts paging, so this task is also used to reload after ZanTask
            // succeeds.
            req.setPageIndex(resetPageIndex());
            return req;
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }
}
