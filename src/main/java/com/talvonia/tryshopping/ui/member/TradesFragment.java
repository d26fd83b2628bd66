/*
 * Shows a member's paged trade list. newInstance stores the member id in the arguments, and
 * onViewCreated reads it and sends TradesTask, which loads the first page through setData.
 * loadMoreTask sends MoreTradesTask, which adds later pages through addData. Both tasks build a
 * TradesRequest from the same id and the current filterList, so the filter chosen in
 * FilterActivity applies to every page. Tapping a row opens a detail screen chosen by the row's
 * order type, and any RESULT_OK return, from the filter screen or a detail screen, sends
 * TradesTask again.
 */
package com.talvonia.tryshopping.ui.member;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.FilterBean;
import com.talvonia.tryshopping.entity.model.TradesBean;
import com.talvonia.tryshopping.entity.request.TradesRequest;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.response.TradesResponse;
import com.talvonia.tryshopping.ui.base.PageItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.ui.common.FilterActivity;
import com.talvonia.tryshopping.ui.exchange.ExchangeDetailVer2Activity;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.x_ui.order.OrderDetailActivity;
import com.talvonia.tryshopping.x_ui.order_take.DeliveryDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 交易明细
 */
public class TradesFragment extends PageItemListFragment<TradesBean, ListView> {

    /**
     * These are package-visible because TradesFragment$$ViewBinder assigns them directly; they are
     * null before binding and after unbind.
     */
    TextView tvCount;
    TextView tvTotal;
    TextView tv_noData;
    ImageView filterImg;
    TextView filterTxt;

    /**
     * Holds the filter choices last returned by FilterActivity and starts empty. It is handed to
     * FilterActivity so that screen can show the current choices, and it goes into every
     * TradesRequest.
     */
    private List<FilterBean> filterList = new ArrayList<>();
    private String ids;
    /**
     * Request code for the detail screens. It differs from the filter's 10000, so onActivityResult
     * parses filters only for the filter screen.
     */
    private final int DETAIL = 1000;

    /**
     * onViewCreated reads the id back under the same "id" key; without arguments, ids stays null
     * and both tasks send a null member id.
     */
    public static TradesFragment newInstance(String id) {
        Bundle arg = new Bundle();
        arg.putString("id", id);
        TradesFragment fragment = new TradesFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.member_trades_activity;
    }

    @Override
    protected SingleTypeAdapter<TradesBean> createAdapter(List<TradesBean> items) {
        // The items list is not passed on; rows reach the adapter through setData and addData in
        // the tasks.
        return new TradesAdapter(activity);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            ids = getArguments().getString("id");
        }
        tv_noData.setText("还没有交易明细哦~");
        new TradesTask(ids).send();
    }

    @Override
    public void onListItemClick(int position, TradesBean item) {
        super.onListItemClick(position, item);
        // A blank order type has no detail screen, so the user gets a toast and nothing opens.
        if (!StringUtil.isNotEmpty(item.getOrderType())) {
            toast("订单号不存在!");
            return;
        }
        // Types are compared lower-cased, so "Booking" and "BOOKING" both open
        // OrderDetailActivity, while an unmatched type such as "other" opens nothing. Each screen
        // gets the order id and request code DETAIL.
        if (item.getOrderType().toLowerCase().equals("order") || item.getOrderType().toLowerCase().equals("booking")) {
            api.startActivityForResultSerializable(activity, OrderDetailActivity.class, DETAIL, item.getOrderId());
        } else if (item.getOrderType().toLowerCase().equals("refund")) {
            api.startActivityForResultSerializable(activity, ExchangeDetailVer2Activity.class, DETAIL, item.getOrderId());
        } else if (item.getOrderType().toLowerCase().equals("delivery")) {
            api.startActivityForResultSerializable(activity, DeliveryDetailActivity.class, DETAIL, item.getOrderId());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed return leaves the list as it is.
        if (resultCode != Activity.RESULT_OK) return;
        // Only the filter screen's result is parsed: a JSON array under "item", which Gson turns
        // into the FilterBean list that later requests send.
        if (requestCode == 10000) {
            String item = data.getStringExtra("item");
            Gson gson = new Gson();
            filterList = gson.fromJson(item, new TypeToken<List<FilterBean>>() {
            }.getType());
            // The filter icon and text stay selected while at least one filter is set; a null or
            // empty list clears them.
            if (CollectionUtil.isNotEmpty(filterList)) {
                filterImg.setSelected(true);
                filterTxt.setSelected(true);
            } else {
                filterImg.setSelected(false);
                filterTxt.setSelected(false);
            }
        }
        // This runs for both request codes, so a RESULT_OK return from a detail screen also
        // reloads the list.
        new TradesTask(ids).send();
    }

    @Override
    public void configListView(ListView absListView) {
        super.configListView(absListView);
        // 16dp is converted to pixels and applied to left and right only, leaving top and bottom
        // padding at zero.
        int padding = DisplayUtil.dip2px(16);
        absListView.setPadding(padding, 0, padding, 0);
    }

    /**
     * Opens the filter screen with the "memberTrades" key and the current filters; its answer
     * comes back through onActivityResult with code 10000.
     */
    public void OnClick_Filter() {
        startActivityForResult(FilterActivity.createIntent(activity, "memberTrades", filterList), 10000);
    }

    public class TradesTask extends AsyncHttpTask<TradesResponse> {
        private String memberId;

        public TradesTask(String memberId) {
            this.memberId = memberId;
        }

        @Override
        public void onNormal(TradesResponse res) {
            super.onNormal(res);
            // A response that arrives while the activity is finishing is dropped, so no views are
            // touched.
            if (isFinishing()) return;
            // tvCount shows the server's total count, not the number of rows loaded so far.
            setData(res.getDataLine());
            updateHaveNextStatus(res);
            tvCount.setText(String.valueOf(res.getTotalCount()));
        }

        @Override
        protected BaseRequest getRequest() {
            TradesRequest request = new TradesRequest(memberId, filterList);
            // This task takes its page index from resetPageIndex(), where MoreTradesTask uses
            // getPageIndex().
            request.setPageIndex(resetPageIndex());
            return request;
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    @Override
    public void loadMoreTask() {
        new MoreTradesTask(ids).send();
    }

    public class MoreTradesTask extends AsyncHttpTask<TradesResponse> {
        private String memberId;

        public MoreTradesTask(String memberId) {
            this.memberId = memberId;
        }

        @Override
        public void onFinish() {
            // Reports the end of a load-more request to the base list; TradesTask has no such
            // override.
            loadMoreTaskFinish();
        }

        @Override
        public void onNormal(TradesResponse res) {
            super.onNormal(res);
            if (isFinishing()) return;
            // Later pages go through addData, and tvCount is not refreshed here.
            addData(res.getDataLine());
            updateHaveNextStatus(res);
        }

        @Override
        protected BaseRequest getRequest() {
            TradesRequest request = new TradesRequest(memberId, filterList);
            request.setPageIndex(getPageIndex());
            return request;
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }
}
