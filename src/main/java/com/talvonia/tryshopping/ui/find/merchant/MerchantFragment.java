/*
 * Shows a paged list of merchant-circle posts for one type code, with pull-to-refresh, load-more,
 * liking from a row, and opening a post's detail. ListTask and its two subclasses reset the page
 * index and replace the data, while MoreListTask appends the next page. Every list request is a
 * MerchantRequest built from typeCode and a page index kept by the base class. A like tapped in a
 * row sends ZanTask with the post id taken from the view's tag and reloads the list on success.
 * Returning from the detail screen with RESULT_OK reloads without the loading view.
 */
package com.talvonia.tryshopping.ui.find.merchant;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.MerchantBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.find.MerchantRequest;
import com.talvonia.tryshopping.entity.request.mine.ZanRequest;
import com.talvonia.tryshopping.entity.response.ZanResponse;
import com.talvonia.tryshopping.entity.response.find.MerchantResponse;
import com.talvonia.tryshopping.ui.base.PageItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

import java.util.List;

public class MerchantFragment extends PageItemListFragment<MerchantBean, ListView> {

    @Bind(R.id.sr_refresh)
    SwipeRefreshLayout refresh;

    /**
     * Category code from the fragment arguments. It filters every list request.
     */
    private String typeCode;

    /**
     * Request code for the detail screen, matched in onActivityResult.
     */
    private final int DETAIL = 1000;

    /**
     * onViewCreated reads the code back under the same "code" key.
     */
    public static MerchantFragment newInstance(String typeCode) {
        Bundle args = new Bundle();
        args.putString("code", typeCode);
        MerchantFragment fragment = new MerchantFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected SingleTypeAdapter<MerchantBean> createAdapter(List<MerchantBean> items) {
        // Rows are given listener, which expects the clicked view's tag to be the post id as a
        // String.
        return new MerchantAdapter(activity, listener);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // typeCode must be set before the first ListTask, because its getRequest reads it.
        typeCode = getArguments().getString("code");
        new ListTask().send();
        // res is the pull-to-refresh listener field, not a response.
        refresh.setOnRefreshListener(res);
    }

    @Override
    public void configListView(ListView absListView) {
        super.configListView(absListView);
        absListView.setDividerHeight(0);
    }

    @Override
    protected int getContentView() {
        return R.layout.init_item_list_common;
    }

    /**
     * The tag is cast to String, so any view that uses this listener must carry the post id as its
     * tag.
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            new ZanTask((String) v.getTag()).send();
        }
    };

    private SwipeRefreshLayout.OnRefreshListener res
            = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            new RefreshListTask().send();
        }
    };

    /**
     * After a successful like, reloads the list from the first page so the row's count and state
     * come from the server.
     */
    public class ZanTask extends AsyncHttpTask<ZanResponse> {

        private String mcId;

        public ZanTask(String mcId) {
            this.mcId = mcId;
        }

        @Override
        public void onNormal(ZanResponse res) {
            super.onNormal(res);
            if (isFinishing()) return;
            toast("操作成功");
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

    @Override
    public void onListItemClick(int position, MerchantBean item) {
        super.onListItemClick(position, item);
        // Opens the detail by the item's fid and waits for a result under DETAIL.
        startActivityForResult(MerchantDetailActivity.createIntent(activity, item.getFid()), DETAIL);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK triggers the reload. RListTask empties onStart and onFinish, so the
        // reload shows no load view and does not call dismissLoading.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case DETAIL:
                new RListTask().send();
                break;
        }
    }

    @Override
    public void loadMoreTask() {
        new MoreListTask().send();
    }

    /**
     * addData appends to the current rows instead of replacing them, and loadMoreTaskFinish runs
     * from onFinish to end the base class's load-more step.
     */
    private class MoreListTask extends AsyncHttpTask<MerchantResponse> {

        @Override
        public void onFinish() {
            loadMoreTaskFinish();
        }

        @Override
        public void onNormal(MerchantResponse res) {
            super.onNormal(res);
            if (isFinishing()) return;
            addData(res.getDataLine());
            updateHaveNextStatus(res);
        }

        @Override
        protected BaseRequest getRequest() {
            MerchantRequest request = new MerchantRequest(typeCode);
            // getPageIndex continues from the current page, whereas ListTask calls resetPageIndex.
            request.setPageIndex(getPageIndex());
            return request;
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    /**
     * Adds one step to ListTask's onFinish: it stops the swipe spinner that the pull gesture
     * started.
     */
    private class RefreshListTask extends ListTask {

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

    private class RListTask extends ListTask {

        @Override
        public void onStart() {

        }

        @Override
        public void onFinish() {

        }
    }

    private class ListTask extends AsyncHttpTask<MerchantResponse> {

        @Override
        public void onStart() {
            showLoadDataView();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(MerchantResponse res) {
            super.onNormal(res);
            if (isFinishing()) return;
            setData(res.getDataLine());
            updateHaveNextStatus(res);
        }

        @Override
        protected BaseRequest getRequest() {
            MerchantRequest request = new MerchantRequest(typeCode);
            // resetPageIndex restarts paging, so the loaded rows replace the list and later
            // MoreListTask pages continue from this point.
            request.setPageIndex(resetPageIndex());
            return request;
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }
}
