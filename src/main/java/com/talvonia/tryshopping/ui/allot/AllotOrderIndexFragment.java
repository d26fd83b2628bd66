/*
 * Paged list of allot orders with sort, filter and pull-to-refresh. Three request tasks share
 * orderField, orderSort and filterList. AllotOrderTask and its RefreshTask subclass reload from
 * the first page and replace the data. MoreAlloOrderTask fetches the next page and appends it.
 * Sort clicks and filter results change this shared state and then reload. Tapping a row opens the
 * order detail for a result, and a RESULT_OK coming back triggers a refresh.
 */
package com.talvonia.tryshopping.ui.allot;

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
import com.talvonia.tryshopping.entity.model.allot.AllotOrderItemBean;
import com.talvonia.tryshopping.entity.request.allot.AllotOrderIndexRequest;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.response.allot.AllotOrderIndexResponse;
import com.talvonia.tryshopping.ui.base.PageItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.ui.common.FilterActivity;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.x_ui.diaobo.AllotOrderDetailActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 调拨单管理列表页
 */
public class AllotOrderIndexFragment extends PageItemListFragment<AllotOrderItemBean, ListView> {


    /**
     * This field and the five view fields below are filled by the generated binder.
     */
    SwipeRefreshLayout refresh;

    TextView desc_price;

    ImageView order_by_img;

    TextView news;

    ImageView filterImg;

    TextView filterTxt;

    /**
     * Only price-sort clicks toggle this. OnClick_News leaves it alone, so a newest-first request
     * carries whatever direction the last price click set.
     */
    private String orderSort = "desc";  //asc  desc
    private String orderField = "newOrder";//newOrder  amount
    /**
     * Replaced as a whole by the filter screen's result, and sent with every list request.
     */
    private List<FilterBean> filterList = new ArrayList<>();


    public static AllotOrderIndexFragment newInstance() {
        Bundle args = new Bundle();
        AllotOrderIndexFragment fragment = new AllotOrderIndexFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_allot_order_index;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first load uses the defaults: newOrder, desc, and no filters.
        new AllotOrderTask().send();
        refresh.setOnRefreshListener(ref);
    }

    @Override
    public void configListView(ListView absListView) {
        super.configListView(absListView);
        // Pads the list 8dp on the left and right, with no vertical padding.
        int p = DisplayUtil.dip2px(8);
        absListView.setPadding(p, 0, p, 0);
    }


    @Override
    public void onListItemClick(int position, AllotOrderItemBean item) {
        super.onListItemClick(position, item);
        // Only the order id is passed on. RequestCode lets onActivityResult recognise the detail
        // screen's return and refresh.
        api.startActivityForResultSerializable(activity, AllotOrderDetailActivity.class, RequestCode, item.getOrderId());
    }

    @Override
    protected SingleTypeAdapter<AllotOrderItemBean> createAdapter(List<AllotOrderItemBean> items) {
        return new AllotOrderIndexAdapter(activity);
    }

    private static final int RequestCode = 1000;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A non-OK result is ignored for both request codes, which also keeps data from being read
        // when it may be absent.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case RequestCode:
                new RefreshTask().send();
                break;
            // 10000 matches the request code used in OnClick_Filter. The filter screen returns its
            // selections as a JSON list of FilterBean under "item".
            case 10000:
                String json = data.getStringExtra("item");
                Gson gson = new Gson();
                Type type = new TypeToken<List<FilterBean>>() {
                }.getType();
                filterList = gson.fromJson(json, type);
                // The selected state on the icon and text shows whether any filter is active.
                if (CollectionUtil.isNotEmpty(filterList)) {
                    filterImg.setSelected(true);
                    filterTxt.setSelected(true);
                } else {
                    filterImg.setSelected(false);
                    filterTxt.setSelected(false);
                }
                new RefreshTask().send();
                break;
        }
    }

    public void OnClick_Filter() {
        // Passing the current filterList lets the filter screen show the existing selections.
        startActivityForResult(FilterActivity.createIntent(activity, "allotOrder", filterList), 10000);
    }

    /**
     * Switches to newest ordering, resets the sort icon to its default, and reloads from the first
     * page.
     */
    public void OnClick_News() {
        changeColor(news);
        order_by_img.setImageResource(R.mipmap.desc_default);
        orderField = "newOrder";
        new AllotOrderTask().send();
    }

    /**
     * Each tap flips the direction. From the initial desc state, the first tap requests amount
     * asc, the second amount desc, and so on.
     */
    public void OnClick_Price() {
        changeColor(desc_price);
        orderField = "amount";
        if (orderSort.equals("desc")) {
            orderSort = "asc";
            order_by_img.setImageResource(R.mipmap.desc_asc);
        } else {
            orderSort = "desc";
            order_by_img.setImageResource(R.mipmap.desc_desc);
        }
        new AllotOrderTask().send();
    }

    /**
     * Both sort labels are first reset to text_6, so only the tapped one ends up highlighted with
     * text_3.
     */
    public void changeColor(TextView tv) {
        news.setTextColor(getResources().getColor(R.color.text_6));
        desc_price.setTextColor(getResources().getColor(R.color.text_6));
        tv.setTextColor(getResources().getColor(R.color.text_3));
    }

    /**
     * The swipe gesture uses RefreshTask, whose onFinish stops the spinner.
     */
    private SwipeRefreshLayout.OnRefreshListener ref = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            new RefreshTask().send();
        }
    };


    private class AllotOrderTask extends AsyncHttpTask<AllotOrderIndexResponse> {
        @Override
        public void onNormal(AllotOrderIndexResponse res) {
            if (isFinishing()) return;
            // setData replaces the current rows. updateHaveNextStatus uses the response to decide
            // whether more pages may load.
            setData(res.getDataLine());
            updateHaveNextStatus(res);
        }

        @Override
        protected BaseRequest getRequest() {
            AllotOrderIndexRequest request = new AllotOrderIndexRequest(orderField, orderSort, filterList);
            // resetPageIndex makes every sort, filter or refresh start from the first page.
            request.setPageIndex(resetPageIndex());
            return request;
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }


    /**
     * Same request and result handling as AllotOrderTask. onStart is overridden with nothing, and
     * onFinish stops the swipe spinner.
     */
    private class RefreshTask extends AllotOrderTask {

        @Override
        public void onStart() {
        }

        @Override
        public void onFinish() {
            // If the fragment's host is finishing, the spinner is not touched.
            if (isFinishing()) return;
            refresh.setRefreshing(false);
        }
    }


    @Override
    public void loadMoreTask() {
        // Invoked by the paged base list when it needs the next page.
        new MoreAlloOrderTask().send();
    }

    private class MoreAlloOrderTask extends AsyncHttpTask<AllotOrderIndexResponse> {

        @Override
        public void onNormal(AllotOrderIndexResponse res) {
            if (isFinishing()) return;
            addData(res.getDataLine());
            updateHaveNextStatus(res);
        }

        @Override
        protected BaseRequest getRequest() {
            AllotOrderIndexRequest request = new AllotOrderIndexRequest(orderField, orderSort, filterList);
            // getPageIndex, not resetPageIndex, so paging continues after the rows already loaded.
            request.setPageIndex(getPageIndex());
            return request;
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        @Override
        public void onFinish() {
            // Releasing the load-more state in onFinish rather than in onNormal lets the base list
            // request again later.
            loadMoreTaskFinish();
        }
    }
}
