/*
 * Shows a paged, sortable, filterable list of needs and opens a detail screen for a tapped row.
 * Sort state lives in orderField and orderSort and filters in filterList; each ListTask or
 * MoreListTask builds its NeedListRequest from these three when it runs, so handlers change them
 * first and then send. ListTask starts paging over and replaces the rows, while MoreListTask
 * requests the current page and appends. Sort taps, a filter result, pull-to-refresh and an update
 * broadcast all end in a fresh ListTask.
 */
package com.talvonia.tryshopping.ui.need;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.FilterBean;
import com.talvonia.tryshopping.entity.model.need.NeedBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.need.NeedListRequest;
import com.talvonia.tryshopping.entity.response.need.NeedListResponse;
import com.talvonia.tryshopping.ui.base.PageItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.ui.common.FilterActivity;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.x_ui.need.NeedDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class NeedFragment extends PageItemListFragment<NeedBean, ListView> {

    SwipeRefreshLayout refreshLayout;

    TextView news;

    TextView desc_price;

    ImageView order_by_img;

    ImageView filterImg;

    TextView filterTxt;

    /**
     * Holds "desc" or "asc"; OnClick_Price flips it, and the news tap and the broadcast reset it
     * to "desc".
     */
    private String orderSort = "desc";

    /**
     * Holds "newOrder" or "amount" and is passed with orderSort into every NeedListRequest.
     */
    private String orderField = "newOrder";

    public static NeedFragment newInstance() {
        Bundle args = new Bundle();
        NeedFragment fragment = new NeedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.delivery_list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        registerBroadcastReceiver();
        // Pull-to-refresh uses RefreshTask, whose empty onStart keeps the loading view from
        // covering the swipe spinner; the first load below does show it.
        refreshLayout.setOnRefreshListener(() -> new RefreshTask().send());
        new ListTask().send();
        // news starts highlighted to match the default orderField "newOrder".
        news.setSelected(true);
    }

    @SuppressWarnings("UnusedDeclaration")
    public void OnClick_News() {
        news.setSelected(true);
        desc_price.setSelected(false);
        // Picking newest always restores descending with the neutral arrow, so the next price tap
        // starts from ascending.
        order_by_img.setImageResource(R.mipmap.desc_default);
        orderField = "newOrder";
        orderSort = "desc";
        new ListTask().send();
    }

    @SuppressWarnings("UnusedDeclaration")
    public void OnClick_Price() {
        news.setSelected(false);
        desc_price.setSelected(true);
        orderField = "amount";
        // Toggle trace: from "desc" the tap sets "asc" and the asc arrow; tapped again it sets
        // "desc" and the desc arrow.
        if (orderSort.equals("desc")) {
            orderSort = "asc";
            order_by_img.setImageResource(R.mipmap.desc_asc);
        } else {
            orderSort = "desc";
            order_by_img.setImageResource(R.mipmap.desc_desc);
        }
        new ListTask().send();
    }

    public void OnClick_Filter() {
        // The current filterList is passed to FilterActivity; 10000 is the request code
        // onActivityResult checks for.
        startActivityForResult(FilterActivity.createIntent(activity, "needOrder", filterList), 10000);
    }

    private class RefreshTask extends ListTask {
        @Override
        public void onStart() {
        }

        /**
         * Replacing onFinish also skips ListTask's dismissLoading; stopping the spinner is the
         * only finishing step.
         */
        @Override
        public void onFinish() {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onListItemClick(int position, NeedBean item) {
        super.onListItemClick(position, item);
        // The detail screen receives only the need id, not the whole bean.
        api.startActivitySerializable(activity, NeedDetailActivity.class, false, item.getNeedId());
    }

    private List<FilterBean> filterList = new ArrayList<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result leaves the filters and the list unchanged.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case 10000:

                String item = data.getStringExtra("item");

                // The returned JSON list replaces the previous filters entirely, so an empty list
                // clears every filter.
                filterList = new Gson().fromJson(item, new TypeToken<List<FilterBean>>() {
                }.getType());
                if (CollectionUtil.isNotEmpty(filterList)) {
                    filterImg.setSelected(true);
                    filterTxt.setSelected(true);
                } else {
                    filterImg.setSelected(false);
                    filterTxt.setSelected(false);
                }
                new ListTask().send();
                // With active filters neither sort tab is highlighted; once they are cleared, the
                // tab matching orderField lights up again. orderField is never changed here, so
                // the request keeps sorting by it.
                if (!CollectionUtil.isNotEmpty(filterList)) {
                    news.setSelected("newOrder".equals(orderField));
                    desc_price.setSelected("amount".equals(orderField));
                } else {
                    desc_price.setSelected(false);
                    news.setSelected(false);
                }
                break;
        }
    }

    @Override
    public void configListView(ListView absListView) {
        super.configListView(absListView);
        // 16dp is converted to pixels and applied only on the left and right.
        int padding = DisplayUtil.dip2px(16);
        absListView.setPadding(padding, 0, padding, 0);
    }

    @Override
    public void loadMoreTask() {
        // Unlike ListTask, MoreListTask appends to the rows instead of replacing them.
        new MoreListTask().send();
    }

    private class ListTask extends AsyncHttpTask<NeedListResponse> {

        @Override
        public void onStart() {
            showLoadDataView();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(NeedListResponse res) {
            // setData replaces the rows, which suits a reload that started from a reset page
            // index.
            setData(res.getDataLine());
            updateHaveNextStatus(res);
        }

        @Override
        protected BaseRequest getRequest() {
            NeedListRequest request = new NeedListRequest(orderField, orderSort, filterList);
            // resetPageIndex is used here, unlike MoreListTask's getPageIndex, so a new sort or
            // filter does not continue from a later page.
            request.setPageIndex(resetPageIndex());
            return request;
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    private class MoreListTask extends AsyncHttpTask<NeedListResponse> {

        @Override
        public void onFinish() {
            // Only onFinish is overridden, calling loadMoreTaskFinish instead of dismissLoading.
            loadMoreTaskFinish();
        }

        @Override
        public void onNormal(NeedListResponse res) {
            addData(res.getDataLine());
            updateHaveNextStatus(res);
        }

        @Override
        protected BaseRequest getRequest() {

            NeedListRequest request = new NeedListRequest(orderField, orderSort, filterList);
            request.setPageIndex(getPageIndex());
            return request;
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    @Override
    protected SingleTypeAdapter<NeedBean> createAdapter(List<NeedBean> items) {
        // The items argument is not used.
        return new NeedAdapter(activity);
    }

    @Override
    public void onDestroy() {
        // Matches the registration made in onViewCreated.
        unregisterReceiver();
        super.onDestroy();
    }

    public void registerBroadcastReceiver() {
        api.registerBroadcastReceiver(myBroadcastReceiver, App.BroadcastReceiver_Action_Update_yaohuoOrder_list);
    }

    public void unregisterReceiver() {
        api.unregisterReceiver(myBroadcastReceiver);
    }

    public BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Same reset as OnClick_News: newest first, descending, neutral arrow, then a full
            // reload.
            if (action.equals(App.BroadcastReceiver_Action_Update_yaohuoOrder_list)) {
                //刷新
                news.setSelected(true);
                desc_price.setSelected(false);
                order_by_img.setImageResource(R.mipmap.desc_default);
                orderField = "newOrder";
                orderSort = "desc";
                new ListTask().send();
            }
        }

    };


}
