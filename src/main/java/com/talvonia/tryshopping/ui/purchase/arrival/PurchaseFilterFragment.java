/*
 * Pages through purchase orders matching a keyword and a filter list and, when one is tapped,
 * returns it to the calling activity as the "item" extra with RESULT_OK. Three AsyncHttpTask
 * subclasses share the keyWord and filterList fields. PurchaseTask loads from resetPageIndex()
 * behind a loading view, RefreshPurchaseTask does the same behind the swipe indicator, and
 * MorePurchaseTask appends the page from getPageIndex(). The filter screen opens with request code
 * 10000, and its JSON result replaces filterList before a fresh load.
 */
package com.talvonia.tryshopping.ui.purchase.arrival;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.FilterBean;
import com.talvonia.tryshopping.entity.model.purchase.PurchaseBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.purchase.PurchaseRequest;
import com.talvonia.tryshopping.entity.response.purchase.PurchaseResponse;
import com.talvonia.tryshopping.ui.base.PageItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.ui.common.FilterActivity;
import com.talvonia.tryshopping.ui.purchase.purchase.PurchaseAdapter;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

import java.util.ArrayList;
import java.util.List;

public class PurchaseFilterFragment extends PageItemListFragment<PurchaseBean, ListView> {

    public static PurchaseFilterFragment newInstance(String query) {
        Bundle bundle = new Bundle();
        bundle.putString("keyWord", query);
        PurchaseFilterFragment fragment = new PurchaseFilterFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * These four are set by the view binder and set to null again on unbind.
     */
    SwipeRefreshLayout refresh;
    ImageView filterImg;
    TextView filterTxt;
    TextView count;

    private String keyWord;
    private List<FilterBean> filterList = new ArrayList<>();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // keyWord is null when the activity opens this fragment for the first time without a
        // search.
        keyWord = getArguments().getString("keyWord");
        refresh.setOnRefreshListener(refreshListener);
        new PurchaseTask().send();//首次加载
    }

    @Override
    public void onListItemClick(int position, PurchaseBean item) {
        super.onListItemClick(position, item);
        // Finishing right after setResult hands the tapped order back to the activity that started
        // this screen for a result.
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("item", item));
        activity.finish();
    }

    @Override
    protected int getContentView() {
        return R.layout.purchase_filter;
    }

    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            new RefreshPurchaseTask().send();
        }
    };

    @Override
    public void loadMoreTask() {
        new MorePurchaseTask().send();
    }

    @Override
    protected SingleTypeAdapter<PurchaseBean> createAdapter(List<PurchaseBean> items) {
        return new PurchaseAdapter(activity);
    }

    @Override
    public void configListView(ListView absListView) {
        super.configListView(absListView);
        // Adds 8dp of side padding and no vertical padding.
        int p = DisplayUtil.dip2px(8);
        absListView.setPadding(p, 0, p, 0);
    }

    public void OnClick_Filter() {
        // The current filterList is passed so the filter screen receives the choices already made;
        // 10000 must match the check in onActivityResult.
        startActivityForResult(FilterActivity.createIntent(activity, "porderList", filterList), 10000);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled filter screen leaves the filters and list as they were.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 10000) {
            String json = data.getStringExtra("item");
            filterList = new Gson().fromJson(json, new TypeToken<List<FilterBean>>() {
            }.getType());
            // The filter icon and label are marked selected while any filter is active, and
            // cleared when the list comes back empty.
            if (CollectionUtil.isNotEmpty(filterList)) {
                filterImg.setSelected(true);
                filterTxt.setSelected(true);
            } else {
                filterImg.setSelected(false);
                filterTxt.setSelected(false);
            }
            new PurchaseTask().send();
        }
    }


    private class PurchaseTask extends AsyncHttpTask<PurchaseResponse> {

        @Override
        public void onStart() {
            showLoadDataView();
        }

        @Override
        protected BaseRequest getRequest() {
            PurchaseRequest request = new PurchaseRequest(keyWord, filterList,"NList");
            request.setPageIndex(resetPageIndex());
            return request;
        }

        @Override
        public void onNormal(PurchaseResponse res) {
            super.onNormal(res);
            // The total count from the response is shown, not the number of rows loaded so far.
            count.setText(String.valueOf(res.getTotalCount()));
            // setData replaces the rows, unlike addData in MorePurchaseTask.
            setData(res.getDataLine());
            updateHaveNextStatus(res);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }
    }

    private class MorePurchaseTask extends AsyncHttpTask<PurchaseResponse> {

        @Override
        protected BaseRequest getRequest() {
            PurchaseRequest request = new PurchaseRequest(keyWord, filterList,"NList");
            request.setPageIndex(getPageIndex());
            return request;
        }

        @Override
        public void onNormal(PurchaseResponse res) {
            super.onNormal(res);
            addData(res.getDataLine());
            updateHaveNextStatus(res);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        @Override
        public void onFinish() {
            loadMoreTaskFinish();
        }

    }

    /**
     * Reuses PurchaseTask's request and result handling but skips the loading view, since the
     * swipe indicator is already showing, and stops that indicator when done.
     */
    private class RefreshPurchaseTask extends PurchaseTask {

        @Override
        public void onStart() {

        }

        @Override
        public void onFinish() {
            refresh.setRefreshing(false);
        }
    }
}
