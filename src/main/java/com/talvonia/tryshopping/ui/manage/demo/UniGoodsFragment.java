/*
 * Shows a paged, pull-to-refresh grid of goods fetched for the id passed to newInstance. The first
 * page loads when the view is created, via UniGoodsTask, which resets the page index and replaces
 * the data. A swipe runs RefreshUniGoodsTask, which does the same and then stops the spinner.
 * loadMoreTask runs MoreUniGoodsTask, which requests the current page index and appends the
 * results. Tapping a goods item opens its detail screen, and the return button ends the host
 * activity with RESULT_OK.
 */
package com.talvonia.tryshopping.ui.manage.demo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.GridView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.goods.GoodsBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.service.UniGoodsRequest;
import com.talvonia.tryshopping.entity.response.service.UniGoodsResponse;
import com.talvonia.tryshopping.ui.base.PageItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.ui.manage.goods.GoodsDetailActivity;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

import java.util.List;

public class UniGoodsFragment extends PageItemListFragment<GoodsBean, GridView> {

    public static final int TOSHOPCART = 2000;
    @Bind(R.id.sr_refresh)
    SwipeRefreshLayout refresh;

    private String id;

    public static UniGoodsFragment newInstance(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        UniGoodsFragment fragment = new UniGoodsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.demo_unigoods;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // id stays null when the fragment was created without arguments, and that null is then
        // passed to every UniGoodsRequest.
        if (getArguments() != null) {
            id = getArguments().getString("id");
        }

        new UniGoodsTask().send();

        // refresh must already be bound when this runs; res is a field, so the listener exists
        // from construction.
        refresh.setOnRefreshListener(res);
    }

    @OnClick(R.id.iv_return)
    public void OnClick_Return() {
        // Finishes the whole host activity, not just this fragment, and reports RESULT_OK to the
        // screen that started it.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    protected SingleTypeAdapter<GoodsBean> createAdapter(List<GoodsBean> items) {
        return new UniGoodsMangeAdapter(activity);
    }


    @Override
    public void onListItemClick(int position, GoodsBean item) {
        // TOSHOPCART is the request code that identifies the detail screen's reply in
        // onActivityResult.
        startActivityForResult(GoodsDetailActivity.createIntent(activity, item.getItemId()), TOSHOPCART);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case TOSHOPCART:
                break;
            default:
                break;
        }
    }

    @Override
    public void configListView(GridView absListView) {
        super.configListView(absListView);
        int padding = DisplayUtil.dip2px(8);
        absListView.setPadding(padding, padding, padding, 0);
    }

    private SwipeRefreshLayout.OnRefreshListener res = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            new RefreshUniGoodsTask().send();
        }
    };

    @Override
    public void loadMoreTask() {
        new MoreUniGoodsTask().send();
    }

    /**
     * Inherits the page reset and full data replacement from UniGoodsTask. Only onFinish differs,
     * so the swipe spinner is cleared when the request ends.
     */
    private class RefreshUniGoodsTask extends UniGoodsTask {
        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onFinish() {
            refresh.setRefreshing(false);
        }
    }

    private class MoreUniGoodsTask extends AsyncHttpTask<UniGoodsResponse> {
        @Override
        public void onFinish() {
            // Tells the base class that the load-more request has ended.
            loadMoreTaskFinish();
        }

        @Override
        public void onNormal(UniGoodsResponse res) {
            super.onNormal(res);
            // Appends rather than replaces, so earlier pages stay in the grid.
            addData(res.getDataLine());
            updateHaveNextStatus(res);
        }

        @Override
        protected BaseRequest getRequest() {
            UniGoodsRequest request = new UniGoodsRequest(id);
            // getPageIndex keeps the current paging position, whereas UniGoodsTask calls
            // resetPageIndex to start over.
            request.setPageIndex(getPageIndex());
            return request;
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    private class UniGoodsTask extends AsyncHttpTask<UniGoodsResponse> {
        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onFinish() {
            super.onFinish();
        }

        @Override
        public void onNormal(UniGoodsResponse res) {
            super.onNormal(res);
            // Replaces the whole list, which suits both the first load and a pull-to-refresh.
            setData(res.getDataLine());
            updateHaveNextStatus(res);
        }

        @Override
        protected BaseRequest getRequest() {
            UniGoodsRequest request = new UniGoodsRequest(id);
            // resetPageIndex starts paging over, so every first load and every refresh asks again
            // from the beginning.
            request.setPageIndex(resetPageIndex());
            return request;
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }
}
