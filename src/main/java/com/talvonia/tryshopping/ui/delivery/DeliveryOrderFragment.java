/*
 * Shows a paged list of orders that can be sorted by price and filtered through FilterActivity,
 * and tapping one opens ConfirmDeliveryActivity. Every query is an OrderIndexRequest built from
 * the shared orderField, orderSort, filterList and filterType fields. Changing any of them and
 * sending OrderTask reloads from the first page with the new criteria. OrderTask replaces the
 * rows, MoreOrderTask appends the next page, and WRefreshTask is the pull-to-refresh variant that
 * shows no loading view.
 */
package com.talvonia.tryshopping.ui.delivery;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.FilterBean;
import com.talvonia.tryshopping.entity.model.OrderItemBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.place.OrderIndexRequest;
import com.talvonia.tryshopping.entity.response.place.OrderIndexResponse;
import com.talvonia.tryshopping.ui.base.PageItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.ui.common.FilterActivity;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.x_ui.order_take.ConfirmDeliveryActivity;

import java.util.ArrayList;
import java.util.List;

public class DeliveryOrderFragment extends PageItemListFragment<OrderItemBean, ListView> {


    @Bind(R.id.sr_refresh)
    SwipeRefreshLayout refreshLayout;
    @Bind(R.id.tv_order_by_txt)
    TextView desc_price;
    @Bind(R.id.iv_order_by_img)
    ImageView order_by_img;
    @Bind(R.id.filter_img)
    ImageView filterImg;
    @Bind(R.id.filter_text)
    TextView filterTxt;

    /**
     * Flipped by OnClick_Price before each reload, so the first price tap sends asc.
     */
    private String orderSort = "desc";//降序 desc       升序 asc
    private String orderField = "newOrder";//默认排序类型     价格排序amount
    /**
     * Sent unchanged with every request; nothing in this class changes it.
     */
    private String filterType = "2";


    /**
     * Handed to FilterActivity when it opens and replaced wholesale by the list it returns.
     */
    private List<FilterBean> filterList = new ArrayList<>();


    public static DeliveryOrderFragment newInstance() {
        Bundle args = new Bundle();
        DeliveryOrderFragment fragment = new DeliveryOrderFragment();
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
        // Pull-to-refresh uses WRefreshTask, which skips the loading view and only stops the
        // spinner when done.
        refreshLayout.setOnRefreshListener(() -> new WRefreshTask().send());
        new OrderTask().send();//首页刷新
    }

    @OnClick(R.id.tv_desc_price)
    public void OnClick_Price() {
        // Switches sorting to price and flips the direction. From the default desc, the first tap
        // gives amount/asc with the desc_asc icon and the second gives amount/desc. Once
        // orderField is amount, nothing in this class sets it back to newOrder.
        desc_price.setSelected(true);
        orderField = "amount";//价格、金额
        if ("desc".equals(orderSort)) {
            orderSort = "asc";
            order_by_img.setImageResource(R.mipmap.desc_asc);
        } else {
            orderSort = "desc";
            order_by_img.setImageResource(R.mipmap.desc_desc);
        }
        new OrderTask().send();//首页刷新
    }

    @OnClick(R.id.common_filter)
    public void OnClick_Filter() {
        // Request code 10000 routes the result to the filter branch of onActivityResult.
        startActivityForResult(FilterActivity.createIntent(activity, "ndeliveryOrder", filterList), 10000);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so the filters and the list stay as they were.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case 1000://确认发货节点
                // Code 1000 comes from onListItemClick; after a confirmed delivery the whole host
                // activity closes instead of the list refreshing.
                getActivity().finish();
                break;
            case 10000:
                String json = data.getStringExtra("item");
                // The filter screen returns its list as JSON under item, and a TypeToken is needed
                // because the element type of List is erased at runtime.
                filterList = new Gson().fromJson(json,
                        new TypeToken<List<FilterBean>>() {}.getType());
                // The filter icon and label are highlighted only while at least one filter is set.
                if (CollectionUtil.isNotEmpty(filterList)) {
                    filterImg.setSelected(true);
                    filterTxt.setSelected(true);
                } else {
                    filterImg.setSelected(false);
                    filterTxt.setSelected(false);
                }
                new OrderTask().send();//首页刷新
                // With active filters the price label loses its highlight, though orderField and
                // orderSort keep their price values for the reload just sent.
                if (CollectionUtil.isNotEmpty(filterList)) desc_price.setSelected(false);
                break;
        }
    }

    @Override
    public void loadMoreTask() {
        new MoreOrderTask().send();
    }

    public class MoreOrderTask extends AsyncHttpTask<OrderIndexResponse> {

        @Override
        public void onNormal(OrderIndexResponse res) {
            // Drops the response when isFinishing reports the screen is going away.
            if (isFinishing()) return;
            // addData appends to the current rows, unlike setData in OrderTask.
            addData(res.getDataLine());
            updateHaveNextStatus(res);
        }

        @Override
        protected BaseRequest getRequest() {
            OrderIndexRequest request = new OrderIndexRequest(orderField, orderSort, filterList, filterType);
            // getPageIndex continues from the current page, whereas OrderTask calls resetPageIndex
            // to start over with the same criteria.
            request.setPageIndex(getPageIndex());
            return request;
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

    @Override
    public void onListItemClick(int position, OrderItemBean item) {
        super.onListItemClick(position, item);
        //确认发货节点
        startActivityForResult(ConfirmDeliveryActivity.createIntent(activity, item.getOrderId(), "XTiHuoPeiSong"), 1000);
    }

    @Override
    protected SingleTypeAdapter<OrderItemBean> createAdapter(List<OrderItemBean> items) {
        return new DeliveryOrderAdapter(activity);
    }

    @Override
    public void configListView(ListView absListView) {
        super.configListView(absListView);
        // Ten dp is converted to pixels and applied as left and right padding only.
        int dp = DisplayUtil.dip2px(10);
        absListView.setPadding(dp, 0, dp, 0);
    }


    public class NewOrderTask extends OrderTask {

        /**
         * Same query as OrderTask, but it starts with showLoading instead of the load-data view.
         */
        public void onStart() {
            showLoading();
        }
    }

    public class OrderTask extends AsyncHttpTask<OrderIndexResponse> {

        /**
         * A normal reload shows the load-data view and dismisses loading on finish; the subclasses
         * below override these hooks.
         */
        public void onStart() {
            showLoadDataView();
        }

        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(OrderIndexResponse res) {
            if (isFinishing()) return;
            // setData replaces all rows with the first page of results.
            setData(res.getDataLine());
            updateHaveNextStatus(res);
        }

        @Override
        protected BaseRequest getRequest() {
            OrderIndexRequest request = new OrderIndexRequest(orderField, orderSort, filterList, filterType);
            request.setPageIndex(resetPageIndex());
            return request;
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    private class WRefreshTask extends OrderTask {
        /**
         * Left empty so that a pull-to-refresh shows only the swipe spinner.
         */
        public void onStart() {
        }

        /**
         * Overrides OrderTask.onFinish, so dismissLoading is not called; only the spinner stops,
         * and not at all once the screen is finishing.
         */
        public void onFinish() {
            if (isFinishing()) return;
            refreshLayout.setRefreshing(false);
        }
    }
}
