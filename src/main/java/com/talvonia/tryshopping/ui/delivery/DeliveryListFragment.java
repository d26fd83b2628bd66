/*
 * Shows a paged list of delivery documents that can be sorted by newest or by amount and narrowed
 * by filters chosen in FilterActivity. The sort field, the sort direction and the filter list are
 * fragment fields that every request reads when it is built. Each click handler therefore updates
 * them first and then sends a ListTask, whose rows go to setData. When the base class asks for
 * more, MoreListTask fetches the next page with the same criteria. Pull-to-refresh and a local
 * broadcast also trigger a reload, and tapping a row opens the delivery's detail screen.
 */
package com.talvonia.tryshopping.ui.delivery;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import com.garravio.util.AppBridge;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.FilterBean;
import com.talvonia.tryshopping.entity.model.delivery.DeliveryListItem;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.delivery.DeliveryListRequest;
import com.talvonia.tryshopping.entity.response.delivery.DeliveryListResponse;
import com.talvonia.tryshopping.ui.base.PageItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.ui.common.FilterActivity;
import com.talvonia.tryshopping.ui.common.ReceiverConstant;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 配送单列表
 */
public class DeliveryListFragment extends PageItemListFragment<DeliveryListItem, ListView> {


    /**
     * Set by DeliveryListFragment$$ViewBinder; onViewCreated attaches the pull-to-refresh listener
     * to it and RefreshTask.onFinish stops its spinner.
     */
    @Bind(R.id.sr_refresh)
    SwipeRefreshLayout refreshLayout;


    @Override
    protected int getContentView() {
        return R.layout.delivery_list;
    }

    /**
     * Receives DELIVERYLIST_RECEIVER broadcasts; the reference is kept so the receiver can be
     * unregistered when the view is recreated and in onDestroy.
     */
    private DeliveryListFragmentReceiver deliveryListFragmentReceiver;

    /**
     * The arguments bundle is empty, so the fragment takes no parameters.
     */
    public static DeliveryListFragment newInstance() {
        Bundle args = new Bundle();
        DeliveryListFragment fragment = new DeliveryListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //注册Receiver
        if (deliveryListFragmentReceiver != null) {
            AppBridge.unregisterLocalReceiver(deliveryListFragmentReceiver);
        }
        deliveryListFragmentReceiver = new DeliveryListFragmentReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ReceiverConstant.DELIVERYLIST_RECEIVER);
        // A receiver left from an earlier view is unregistered before a fresh one is registered;
        // the current one is unregistered in onDestroy.
        AppBridge.registerLocalReceiver(deliveryListFragmentReceiver, intentFilter);

        //下拉刷新
        refreshLayout.setOnRefreshListener(() -> new RefreshTask().send());
        //加载列表
        new ListTask().send();
        // The newest-first tab starts selected, matching the default orderField "newOrder".
        news.setSelected(true);
    }


    public class DeliveryListFragmentReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // Any matching broadcast reloads the list with the current sort and filters; an
                // exception thrown while starting the task is printed instead of propagated.
                new ListTask().send();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Reuses ListTask's request and result handling, but shows no progress view, and on finish it
     * stops the swipe spinner instead of calling dismissLoading.
     */
    private class RefreshTask extends ListTask {
        @Override
        public void onStart() {
            //不显示进度框
        }

        @Override
        public void onFinish() {
            refreshLayout.setRefreshing(false);
        }
    }

    /**
     * Loads the list using the page index returned by resetPageIndex, hands the rows to setData,
     * and then gives the whole response to updateHaveNextStatus.
     */
    private class ListTask extends AsyncHttpTask<DeliveryListResponse> {
        @Override
        public void onStart() {
            showLoadDataView();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(DeliveryListResponse res) {
            setData(res.getDataLine());
            updateHaveNextStatus(res);
        }

        @Override
        protected BaseRequest getRequest() {
            DeliveryListRequest request = new DeliveryListRequest(orderField, orderSort, filterList);
            request.setPageIndex(resetPageIndex());
            return request;
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    /**
     * Sends the same sort and filters with the page index from getPageIndex and passes the rows to
     * addData. It does not override onStart, so no loading view is shown. onFinish reports back
     * through loadMoreTaskFinish.
     */
    private class MoreListTask extends AsyncHttpTask<DeliveryListResponse> {
        @Override
        public void onFinish() {
            loadMoreTaskFinish();
        }

        @Override
        public void onNormal(DeliveryListResponse res) {
            addData(res.getDataLine());
            updateHaveNextStatus(res);
        }

        @Override
        protected BaseRequest getRequest() {
            DeliveryListRequest request = new DeliveryListRequest(orderField, orderSort, filterList);
            request.setPageIndex(getPageIndex());
            return request;
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }


    /*********************************
     * 排序&筛选
     *********************************/
    @Bind(R.id.tv_desc_news)
    TextView news;
    @Bind(R.id.tv_order_by_txt)
    TextView desc_price;
    @Bind(R.id.iv_order_by_img)
    ImageView order_by_img;
    @Bind(R.id.filter_img)
    ImageView filterImg;
    @Bind(R.id.filter_text)
    TextView filterTxt;

    //排序
    private String orderSort = "desc";//排序方式（升序、降序）
    /**
     * orderField is only ever set to "newOrder" or "amount", and orderSort to "desc" or "asc";
     * both are passed unchanged into every DeliveryListRequest.
     */
    private String orderField = "newOrder";//排序字段

    //筛选
    private List<FilterBean> filterList = new ArrayList<>();


    /**
     * Switching back to newest resets orderSort to desc, so the newest orders come first.
     */
    @OnClick(R.id.tv_desc_news)
    public void OnClick_News() {
        news.setSelected(true);
        desc_price.setSelected(false);
        //重置
        order_by_img.setImageResource(R.mipmap.desc_default);
        orderField = "newOrder";
        orderSort = "desc";
        new ListTask().send();
    }

    @OnClick(R.id.tv_desc_price)
    public void OnClick_Price() {
        news.setSelected(false);
        desc_price.setSelected(true);
        //按金额排序
        orderField = "amount";

        // Each tap flips the direction. From the default desc, the first tap gives asc with the
        // desc_asc icon, and the next gives desc with desc_desc. OnClick_News resets orderSort to
        // desc, so switching to amount after choosing newest always starts ascending.
        if (orderSort.equals("desc")) {
            orderSort = "asc";
            order_by_img.setImageResource(R.mipmap.desc_asc);
        } else {
            orderSort = "desc";
            order_by_img.setImageResource(R.mipmap.desc_desc);
        }
        new ListTask().send();
    }

    @OnClick(R.id.common_filter)
    public void OnClick_Filter() {
        // Passes the current filters so the filter screen opens with them; the result returns to
        // onActivityResult under the same request code 10000.
        startActivityForResult(FilterActivity.createIntent(activity, "delivery", filterList), 10000);
    }

    @Override
    public void configListView(ListView absListView) {
        super.configListView(absListView);
        // Adds 16dp of padding on the left and right and none at the top or bottom, converted to
        // pixels by DisplayUtil.
        int padding = DisplayUtil.dip2px(16.0F);
        absListView.setPadding(padding, 0, padding, 0);
    }

    @Override
    protected SingleTypeAdapter<DeliveryListItem> createAdapter(List<DeliveryListItem> items) {
        return new DeliveryListAdapter(activity);
    }

    @Override
    public void loadMoreTask() {
        new MoreListTask().send();
    }

    @Override
    public void onListItemClick(int position, DeliveryListItem item) {
        // After the base class handles the click, the detail screen is opened for the row's
        // delivery id.
        super.onListItemClick(position, item);
        //配送单详情
        startActivity(DeliveryDetailActivity.createIntent(activity, item.getDeliveryId()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result other than RESULT_OK leaves the current filters and the list untouched.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 10000) {
            // The "item" extra carries the chosen filters as JSON; Gson parses it into a
            // FilterBean list that replaces filterList entirely.
            String item = data.getStringExtra("item");
            Gson gson = new Gson();
            filterList = gson.fromJson(item, new TypeToken<List<FilterBean>>() {
            }.getType());
            // The filter icon and its label are highlighted when CollectionUtil reports the list
            // as non-empty.
            if (CollectionUtil.isNotEmpty(filterList)) {
                filterImg.setSelected(true);
                filterTxt.setSelected(true);
            } else {
                filterImg.setSelected(false);
                filterTxt.setSelected(false);
            }
            // Reloads with the new filters while keeping the current sort field and direction.
            new ListTask().send();
            // With filters applied neither sort tab stays highlighted; with none, the tab matching
            // orderField is shown as selected again.
            if (!CollectionUtil.isNotEmpty(filterList)) {
                news.setSelected("newOrder".equals(orderField));
                desc_price.setSelected("amount".equals(orderField));
            } else {
                desc_price.setSelected(false);
                news.setSelected(false);
            }

        }
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onViewCreated, so broadcasts stop reaching the fragment once
        // it is destroyed.
        AppBridge.unregisterLocalReceiver(deliveryListFragmentReceiver);
    }
}
