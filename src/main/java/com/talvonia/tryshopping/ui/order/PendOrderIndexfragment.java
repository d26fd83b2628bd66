/*
 * Shows a paged list of pending orders that can be sorted by newest or by amount and filtered
 * through FilterActivity. Every load builds a PendOrderIndexRequest from the shared orderField,
 * orderSort and filterList fields. PendOrderTask and its subclasses fetch the first page and
 * replace the list, while MoreOrderTask appends the next page. The subclasses differ only in the
 * progress UI they show. Tapping a row opens the order detail, and a tagged view inside a row
 * fetches the remaining payment before opening the pay screen.
 */
package com.talvonia.tryshopping.ui.order;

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
import com.talvonia.tryshopping.entity.request.ToResiduePayRequest;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.order.PendOrderIndexRequest;
import com.talvonia.tryshopping.entity.response.ToResiduePayResponse;
import com.talvonia.tryshopping.entity.response.order.PendOrderIndexResponse;
import com.talvonia.tryshopping.ui.base.PageItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.ui.common.FilterActivity;
import com.talvonia.tryshopping.ui.manage.pay.PayIndexActivity;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.x_ui.order.PendOrderDetailActivity;

import hyl.xsdk.sdk.api.android.utils.XJsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 已挂单订单
 */
public class PendOrderIndexfragment extends PageItemListFragment<OrderItemBean, ListView> {

    @Bind(R.id.sr_refresh)
    SwipeRefreshLayout refresh;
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

    /**
     * Sort state read by every request; the default is newest first, descending.
     */
    private String orderSort = "desc";
    private String orderField = "newOrder";//newOrder（最新）、amount

    /**
     * Seeded with the default status filter in onViewCreated and replaced outright by
     * FilterActivity results.
     */
    private List<FilterBean> filterList = new ArrayList<FilterBean>();
    /**
     * Used by PayInfoTask through activity.startActivityForResult, so that result reaches the
     * hosting activity rather than the switch in this fragment.
     */
    private final int PAY = 1002;
    private final int DETAIL = 1003;

    public static PendOrderIndexfragment newInstance() {
        Bundle args = new Bundle();
        PendOrderIndexfragment fragment = new PendOrderIndexfragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_pend_order_indexfragment;
    }

    @Override
    protected SingleTypeAdapter<OrderItemBean> createAdapter(List<OrderItemBean> items) {
        // The items argument is not used; the adapter gets the row click listener and the "pend"
        // mode string.
        return new PendOrderIndexAdapter(activity, listener,"pend");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from the first page each time the fragment resumes, for example on return from
        // the detail or pay screens.
        new PendOrderTask().send();
    }

    /**
     * Default filter: one single-select group on o.OrderStatus whose only item has the value NP.
     */
    String seachbeanJson = "[{\"current\":{\"isCustom\":\"N\",\"isRange\":\"N\",\"itemName\":\"未收银\",\"itemValue\":\"ALL\",\"maxValue\":\"\",\"minValue\":\"\"},\"dataType\":\"String\",\"isLikeSearch\":\"N\",\"isSingle\":\"Y\",\"items\":[{\"isCustom\":\"N\",\"isRange\":\"N\",\"itemName\":\"未收银\",\"itemValue\":\"NP\",\"maxValue\":\"\",\"minValue\":\"\"}],\"pageIndex\":1,\"pageSize\":20,\"sword\":\"\",\"totalPage\":1,\"typeCode\":\"o.OrderStatus\",\"typeName\":\"挂单状态\"}]";

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refresh.setOnRefreshListener(ref);

        /**
         * 默认加个 未收银的状态筛选
         */
        filterList.clear();
        // Clearing first and then re-adding means a recreated view starts again from this default
        // filter instead of keeping an earlier selection.
        List<FilterBean> filterList_weishouyin = XJsonUtils.jsonToListX(seachbeanJson, FilterBean.class);
        filterList.addAll(filterList_weishouyin);


        news.setTextColor(getResources().getColor(R.color.text_6));
        desc_price.setTextColor(getResources().getColor(R.color.text_6));
        // The filter indicator starts selected because the default filter is active.
        filterImg.setSelected(true);
        filterTxt.setSelected(true);
    }

    /**
     * Pull-to-refresh uses WRefreshTask, so only the swipe spinner shows.
     */
    private SwipeRefreshLayout.OnRefreshListener ref = () -> new WRefreshTask().send();

    /**
     * Resets both sort labels to text_6, then highlights the tapped one with text_3.
     */
    public void changeColor(TextView tv) {
        news.setTextColor(getResources().getColor(R.color.text_6));
        desc_price.setTextColor(getResources().getColor(R.color.text_6));
        tv.setTextColor(getResources().getColor(R.color.text_3));
    }

    @OnClick(R.id.common_filter)
    public void OnClick_Filter() {
        // Sends the current filterList so FilterActivity can show it; request code 10000 is
        // handled in onActivityResult.
        startActivityForResult(FilterActivity.createIntent(activity, "pendOrder", filterList), 10000);
    }

    @OnClick(R.id.tv_desc_news)
    public void OnClick_News() {
        changeColor(news);
        order_by_img.setImageResource(R.mipmap.desc_default);
        orderField = "newOrder";
        orderSort = "desc";

        // Only the indicator is cleared here; filterList is kept and still goes into the next
        // request.
        filterImg.setSelected(false);
        filterTxt.setSelected(false);

        new NewOrderTask().send();
    }

    @OnClick(R.id.tv_desc_price)
    public void OnClick_Price() {
        changeColor(desc_price);
        orderField = "amount";
        // Toggles direction. From the default desc, the first tap gives asc and the next gives
        // desc. A tap on News resets it to desc, so the price tap after it gives asc again.
        if (orderSort.equals("desc")) {
            orderSort = "asc";
            order_by_img.setImageResource(R.mipmap.desc_asc);
        } else {
            orderSort = "desc";
            order_by_img.setImageResource(R.mipmap.desc_desc);
        }


        filterImg.setSelected(false);
        filterTxt.setSelected(false);

        // NewOrderTask inherits PendOrderTask's request, so a sort change reloads from the first
        // page.
        new NewOrderTask().send();
    }

    @Override
    public void loadMoreTask() {
        // Uses the same sort and filter as the current list, but with the current page index
        // instead of a reset one.
        new MoreOrderTask().send();
    }

    @Override
    public void configListView(ListView absListView) {
        super.configListView(absListView);
        int padding = DisplayUtil.dip2px(8);
        absListView.setPadding(padding, 0, padding, 0);
    }

    @Override
    public void onListItemClick(int position, OrderItemBean orderItemBean) {
        super.onListItemClick(position, orderItemBean);

        // The order id goes under the key "0"; an OK result from the detail screen closes the
        // hosting activity.
        startActivityForResult(new Intent(activity, PendOrderDetailActivity.class).putExtra("0", orderItemBean.getOrderId()), DETAIL);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled or other non-OK results are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 10000:
                String json = data.getStringExtra("item");
                // The parsed list replaces filterList; the indicator is turned on only if the list
                // is non-empty.
                filterList = new Gson().fromJson(json, new TypeToken<List<FilterBean>>() {
                }.getType());
                if (CollectionUtil.isNotEmpty(filterList)) {
                    filterImg.setSelected(true);
                    filterTxt.setSelected(true);
                } else {
                    filterImg.setSelected(false);
                    filterTxt.setSelected(false);
                }
                new PendOrderTask().send();
                break;
            case DETAIL:
                // Finishes the whole hosting activity, not just this fragment.
                getActivity().finish();
                break;
        }
    }

    /**
     * First-page load shown with showLoadDataView: setData replaces the list, and
     * updateHaveNextStatus decides from the response whether more pages remain.
     */
    public class PendOrderTask extends AsyncHttpTask<PendOrderIndexResponse> {

        @Override
        public void onStart() {
            showLoadDataView();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(PendOrderIndexResponse res) {
            // Skips UI updates once the activity is finishing.
            if (isFinishing()) return;
            setData(res.getDataLine());
            updateHaveNextStatus(res);
        }

        @Override
        protected BaseRequest getRequest() {
            PendOrderIndexRequest request = new PendOrderIndexRequest(orderField, orderSort, filterList);
            // resetPageIndex here, versus getPageIndex in MoreOrderTask, is what separates a fresh
            // load from a next-page load.
            request.setPageIndex(resetPageIndex());
            return request;
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    /**
     * The empty onStart shows no loader, so onFinish only needs to stop the swipe spinner.
     */
    private class WRefreshTask extends PendOrderTask {

        @Override
        public void onStart() {
        }

        @Override
        public void onFinish() {
            if (isFinishing()) return;
            refresh.setRefreshing(false);
        }
    }

    /**
     * Shows the loading dialog instead of the data-load view; the inherited onFinish dismisses it.
     */
    public class NewOrderTask extends PendOrderTask {
        @Override
        public void onStart() {
            showLoading();
        }
    }

    /**
     * Appends the next page with addData, shows no loader of its own, and reports completion
     * through loadMoreTaskFinish.
     */
    public class MoreOrderTask extends AsyncHttpTask<PendOrderIndexResponse> {

        @Override
        public void onNormal(PendOrderIndexResponse res) {
            if (isFinishing()) return;
            addData(res.getDataLine());
            updateHaveNextStatus(res);
        }

        @Override
        protected BaseRequest getRequest() {
            PendOrderIndexRequest request = new PendOrderIndexRequest(orderField, orderSort, filterList);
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

    public View.OnClickListener listener = v -> {
        // The adapter must tag each clicked view with its OrderItemBean, or this cast or
        // getOrderId fails.
        OrderItemBean orderItemBean = (OrderItemBean) v.getTag();
        new PayInfoTask(orderItemBean.getOrderId()).send();
    };

    /**
     * Fetches the remaining payment for one order, then opens PayIndexActivity with that amount,
     * order number, id, gathering type, the mode "A" and the earnest money.
     */
    public class PayInfoTask extends AsyncHttpTask<ToResiduePayResponse> {

        private String orderId;

        public PayInfoTask(String orderId) {
            this.orderId = orderId;
        }

        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(ToResiduePayResponse res) {
            super.onNormal(res);
            if (isFinishing()) return;
            // Started from the activity, so the PAY result is delivered to the activity, not to
            // this fragment.
            activity.startActivityForResult(PayIndexActivity.createIntent(activity, res.getPayAmount(), res.getOrderNo(), res.getOrderId(), res.getGatheringType(), "A", res.getEarnestMoney()), PAY);
        }

        @Override
        protected BaseRequest getRequest() {
            return new ToResiduePayRequest(orderId);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }
}
