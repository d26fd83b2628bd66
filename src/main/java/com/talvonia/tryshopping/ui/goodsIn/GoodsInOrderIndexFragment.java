/*
 * Shows a paged list of goods-in orders that can be sorted by creation time or amount and narrowed
 * by filters picked in a separate filter screen. Every request is built from the shared
 * orderField, orderSort and filterList fields, so each click or filter result first updates those
 * fields and then sends a task. GoodsInOrderTask replaces the list contents, RefreshTask does the
 * same for swipe and return-from-screen reloads while driving the swipe spinner, and
 * MoreGoodsInOrderTask appends further pages when the base list asks for more.
 */
package com.talvonia.tryshopping.ui.goodsIn;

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
import com.talvonia.tryshopping.entity.model.goodsin.GoodsInOrderItemBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.goodsin.GoodsInOrderListRequest;
import com.talvonia.tryshopping.entity.response.goodsin.GoodsInOrderListResponse;
import com.talvonia.tryshopping.ui.base.PageItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.ui.common.FilterActivity;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 进货单主页
 */
public class GoodsInOrderIndexFragment extends PageItemListFragment<GoodsInOrderItemBean, ListView> {

    @Bind(R.id.sr_refresh)
    SwipeRefreshLayout refresh;

    @Bind(R.id.tv_order_by_txt)
    TextView desc_price;

    @Bind(R.id.iv_order_by_img)
    ImageView order_by_img;

    @Bind(R.id.tv_desc_news)
    TextView news;

    @Bind(R.id.filter_img)
    ImageView filterImg;

    @Bind(R.id.filter_text)
    TextView filterTxt;

    /**
     * Sent as the sort direction. It flips inside OnClick_Price, and switching back to
     * creation time resets it to "desc".
     */
    private String orderSort = "desc";//asc  desc

    private String orderField = "newOrder";//newOrder  amount

    /**
     * Holds the filters last returned by the filter screen; it is sent with every list request and
     * passed back to that screen when it is opened again.
     */
    private List<FilterBean> filterList = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.fragment_goods_in_order_index;
    }


    public GoodsInOrderIndexFragment() {
    }

    /**
     * The arguments Bundle is empty, and nothing in this class reads from it.
     */
    public static GoodsInOrderIndexFragment newInstance() {
        Bundle args = new Bundle();
        GoodsInOrderIndexFragment fragment = new GoodsInOrderIndexFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The first load uses the defaults: newOrder, desc, and no filters.
        new GoodsInOrderTask().send();
        refresh.setOnRefreshListener(ref);

    }

    /**
     * Swipe reloads go through RefreshTask so that the spinner is turned off in its onFinish.
     */
    SwipeRefreshLayout.OnRefreshListener ref = () -> {
        new RefreshTask().send();
    };

    @Override
    public void configListView(ListView absListView) {
        super.configListView(absListView);
        // 8 dp is converted to pixels for the left and right padding only; top and bottom stay 0.
        int padding = DisplayUtil.dip2px(8f);
        absListView.setPadding(padding, 0, padding, 0);
    }

    @Override
    public void onListItemClick(int position, GoodsInOrderItemBean item) {
        super.onListItemClick(position, item);
        // Request code 1000 links the detail screen's result to the reload case in
        // onActivityResult.
        startActivityForResult(GoodsInOrderDetailActivity.cereateIntent(activity,item.getOrderId()), 1000);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected SingleTypeAdapter<GoodsInOrderItemBean> createAdapter(List<GoodsInOrderItemBean> items) {
        return new GoodsInOrderIndexAdapter(activity);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored, so the list and filters stay as they were.
        if (resultCode != Activity.RESULT_OK)
            return;
        switch (requestCode) {
            case 1000:
                //完成
                new RefreshTask().send();
                break;
            case 10000:
                // The filter screen returns its choice as JSON under the extra "item", and Gson
                // reads it back into a FilterBean list using the TypeToken's generic type.
                String json = data.getStringExtra("item");
                Type t = new TypeToken<List<FilterBean>>() {
                }.getType();
                filterList = new Gson().fromJson(json, t);
                // The filter icon and text show as selected only while at least one filter is
                // chosen.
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

    @OnClick(R.id.common_filter)
    public void OnClick_Filter() {
        // Request code 10000 routes the returned filters to the matching case in onActivityResult;
        // the current list is sent along so the screen starts from it.
        startActivityForResult(FilterActivity.createIntent(activity, "goodsInOrder", filterList), 10000);
    }

    @OnClick(R.id.tv_desc_news)
    public void OnClick_News() {//创建时间
        changeColor(news);
        // The icon and orderSort are reset to the default state.
        order_by_img.setImageResource(R.mipmap.desc_default);
        orderSort = "desc";
        orderField = "newOrder";
        new GoodsInOrderTask().send();
    }

    @OnClick(R.id.tv_desc_price)//金额
    public void OnClick_Price() {
        changeColor(desc_price);
        orderField = "amount";
        // Each click flips the direction: from desc the first click gives asc with the asc icon,
        // the next gives desc with the desc icon. Because OnClick_News resets orderSort to desc,
        // the first amount click after it always sorts ascending.
        if (orderSort.equals("desc")) {
            orderSort = "asc";
            order_by_img.setImageResource(R.mipmap.desc_asc);
        } else {
            orderSort = "desc";
            order_by_img.setImageResource(R.mipmap.desc_desc);
        }
        new GoodsInOrderTask().send();
    }


    public void changeColor(TextView tv) {
        // Both sort labels are reset to text_6 before the clicked one gets text_3, so only the
        // active sort label stands out.
        news.setTextColor(getResources().getColor(R.color.text_6));
        desc_price.setTextColor(getResources().getColor(R.color.text_6));
        tv.setTextColor(getResources().getColor(R.color.text_3));
    }

    private class GoodsInOrderTask extends AsyncHttpTask<GoodsInOrderListResponse> {

        @Override
        public void onNormal(GoodsInOrderListResponse res) {
            // The isFinishing() check stops a late response from updating the list.
            if (isFinishing())
                return;
            // setData replaces the current items, unlike addData in the load-more task, and the
            // response also goes to updateHaveNextStatus for the base list's paging state.
            setData(res.getDataLine());
            updateHaveNextStatus(res);
        }

        @Override
        protected BaseRequest getRequest() {
            GoodsInOrderListRequest rep = new GoodsInOrderListRequest(orderField, orderSort, filterList);
            // Uses resetPageIndex() where the load-more task uses getPageIndex(), because this
            // request starts the list over instead of continuing it.
            rep.setPageIndex(resetPageIndex());
            return rep;
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    /**
     * Reuses the request and result handling of GoodsInOrderTask and only changes the start and
     * finish hooks.
     */
    private class RefreshTask extends GoodsInOrderTask {
        // no loading indicator; the swipe layout shows progress
        @Override
        public void onStart() {
        }

        @Override
        public void onFinish() {
            if (isFinishing())
                return;
            // Clears the swipe spinner once the request ends, including reloads sent from
            // onActivityResult.
            refresh.setRefreshing(false);
        }
    }

    @Override
    public void loadMoreTask() {
        new MoreGoodsInOrderTask().send();
    }

    private class MoreGoodsInOrderTask extends AsyncHttpTask<GoodsInOrderListResponse> {

        @Override
        public void onNormal(GoodsInOrderListResponse res) {
            if (isFinishing())
                return;
            // Appends the next page to the items already shown.
            addData(res.getDataLine());
            updateHaveNextStatus(res);
        }

        @Override
        protected BaseRequest getRequest() {
            GoodsInOrderListRequest rep = new GoodsInOrderListRequest(orderField, orderSort, filterList);
            rep.setPageIndex(getPageIndex());
            return rep;
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        @Override
        public void onFinish() {
            // Reports the end of this load-more request to the base list.
            loadMoreTaskFinish();
        }
    }
}
