/*
 * Lists existing pickup and delivery records page by page, with the same header bar for sorting by
 * newest or amount and for filtering. The sort fields and filters feed each tOrderList request,
 * and the shared list backs the adapter. Tapping a record opens DeliveryDetailActivity with its
 * delivery id. The title bar's right image opens SelectDeliveryOrderActivity, and both the back
 * key and the left image go to NavActivity. A successful filter result replaces the filters and
 * reloads the first page; any other successful result just reloads.
 */
package com.talvonia.tryshopping.x_ui.order_take;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.FilterBean;
import com.talvonia.tryshopping.entity.model.delivery.DeliveryListItem;
import com.talvonia.tryshopping.entity.response.delivery.DeliveryListResponse;
import com.talvonia.tryshopping.ui.common.FilterActivity;
import com.talvonia.tryshopping.x_ui.base.XBasePageListActivity;
import com.talvonia.tryshopping.x_ui.index.NavActivity;

import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TOrderListActivity extends XBasePageListActivity {



    /**
     * Header-bar views, bound in initializeView and recoloured by topbarUI and the filter result.
     */
    TextView tv_desc_news;
    TextView filter_text;
    TextView tv_order_by_txt;
    ImageView iv_order_by_img;
    View tv_desc_price;

    List<DeliveryListItem> list = new ArrayList<>();

    /**
     * Filters from FilterActivity, sent with every page request; replaced on a filter result and
     * cleared by any sort tap.
     */
    List<FilterBean> searchBeans = new ArrayList<FilterBean>();
    private String orderSort = "desc";//desc asc
    private String orderField = "newOrder";//newOrder amount


    @Override
    public void initializeView() {
        setXTitleBar_CenterText("提货配送");
        // The right image set here is what x_titlebar_right_iv handles in onClick.
        setXTitleBar_RightImage(R.mipmap.tianjia);

        View topview = api.getView(activity, R.layout.layout_fragment_head);
        topview.findViewById(R.id.common_filter).setOnClickListener(this);
        tv_desc_news = (TextView) topview.findViewById(R.id.tv_desc_news);
        filter_text = (TextView) topview.findViewById(R.id.filter_text);
        tv_order_by_txt = (TextView) topview.findViewById(R.id.tv_order_by_txt);
        iv_order_by_img = (ImageView) topview.findViewById(R.id.iv_order_by_img);
        tv_desc_price = topview.findViewById(R.id.tv_desc_price);

        tv_desc_news.setOnClickListener(this);
        tv_desc_price.setOnClickListener(this);
        topview.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, api.dp2px(48)));
        layout_topbar.addView(topview);
    }

    @Override
    public void updateOfPage(int pageIndex) {
        // Unlike the order picker, no filter type is sent; only the sort and the filters are.
        apii.tOrderList(activity, pageIndex, orderField,orderSort, searchBeans, new XResponseListener2<DeliveryListResponse>() {
            @Override
            public void succeed(DeliveryListResponse response, Map<String, String> extra) {
                setSwipeRefreshLayoutIsRefreshing(false);
                PageIndex = response.PageIndex;
                PageCount = response.PageCount;
                // Only a response PageIndex of 1 replaces the rows; any other value appends, so
                // page 2 keeps the page 1 rows.
                if (PageIndex == 1) {
                    list.clear();
                }
                List<DeliveryListItem> dataLine = response.DataLine;
                if (dataLine != null) {
                    list.addAll(dataLine);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failed(String statusCode, String errorMessage) {
                // On failure the loaded rows stay; only the refresh stops and the error is shown.
                setSwipeRefreshLayoutIsRefreshing(false);
                toast(errorMessage);
            }
        });
    }

    @Override
    public int getRecyclerViewDividerHeight() {
        return 0;
    }

    @Override
    public String getRecyclerViewDividerColor() {
        return null;
    }

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_common_module_list, null, new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder helper, View view, int position) {
                DeliveryListItem item = list.get(position);
                // Opens the detail screen with the delivery id as a serializable extra, not for a
                // result.
                api.startActivitySerializable(activity, DeliveryDetailActivity.class, false, item.getDeliveryId());
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder helper, View view, int position) {
            }

            @Override
            public void viewHolder(X1BaseViewHolder helper, int position) {
                DeliveryListItem item = list.get(position);
                helper.setTextView(R.id.tv_titleName, item.deliveryNo);


                // Records show no pay status, only the delivery status, coloured from its name
                // text.
                helper.setVisibility(R.id.tv_orderStatus, View.VISIBLE);
                helper.setTextView(R.id.tv_orderStatus, item.deliveryStatusName);
                String orderStatusColor = apii.getStatusColor(item.deliveryStatusName);
                helper.getTextView(R.id.tv_orderStatus).setTextColor(Color.parseColor(orderStatusColor));

                // Four info lines are used here, the fifth is not shown.
                helper.setVisibility(R.id.layout_line1, View.VISIBLE);
                helper.setVisibility(R.id.layout_line2, View.VISIBLE);
                helper.setVisibility(R.id.layout_line3, View.VISIBLE);
                helper.setVisibility(R.id.layout_line4, View.VISIBLE);
                helper.setTextView(R.id.tv_line_key1, "订单类型");
                helper.setTextView(R.id.tv_line_key2, "商品数量");
                helper.setTextView(R.id.tv_line_key3, "创建人");
                helper.setTextView(R.id.tv_line_key4, "创建时间");
                helper.setTextView(R.id.tv_line_value1, item.deliveryTypeName);

                // The quantity is a double formatted with XNumberUtils.formatDoubleX before
                // display.
                helper.setTextView(R.id.tv_line_value2, XNumberUtils.formatDoubleX(item.totalQuantity));
                // The creator column shows source only, with no fallback to another name.
                helper.setTextView(R.id.tv_line_value3, item.source);
                helper.setTextView(R.id.tv_line_value4, item.deliveryDate);
            }
        });
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[0];
    }

    @Override
    public void onBackPressed() {
        // The back key does not just close this screen; it goes to NavActivity like the title
        // bar's left image.
        startActivityWithAnim(NavActivity.class, true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_filter:
                gotoFilter();
                break;
            case R.id.tv_desc_news:
                // Tapping newest again keeps the sort, but still clears the filters and reloads.
                if (orderField == null || !orderField.equals("newOrder")) {
                    orderField = "newOrder";
                    orderSort = "desc";
                }
                topbarUI();
                searchBeans.clear();
                restartToGetFristPage();
                break;
            case R.id.tv_desc_price:
                // Amount taps go desc, asc, desc…; switching over from newest always starts at
                // desc.
                if (orderField == null || !orderField.equals("amount")) {
                    orderField = "amount";
                    orderSort = "desc";
                } else {
                    if (orderSort == null || !orderSort.equals("desc")) {
                        orderSort = "desc";
                    } else {
                        orderSort = "asc";
                    }
                }
                topbarUI();
                searchBeans.clear();
                restartToGetFristPage();
                break;
            case R.id.x_titlebar_left_iv:
                startActivityWithAnim(NavActivity.class, true);
                break;
            case R.id.x_titlebar_right_iv:
                startActivityWithAnim(SelectDeliveryOrderActivity.class, false);
                break;
        }
    }

    private void gotoFilter() {
        // 跳转到筛选
        startActivityForResult(FilterActivity.createIntent(activity, "delivery", searchBeans), 303);
    }

    /**
     * The active sort label gets #333333 and the others #666666; the filter label resets because
     * sort taps clear the filters, and the arrow shows default, desc or asc.
     */
    private void topbarUI() {
        if (orderField != null && orderField.equals("newOrder")) {
            tv_desc_news.setTextColor(Color.parseColor("#333333"));
            tv_order_by_txt.setTextColor(Color.parseColor("#666666"));
            filter_text.setTextColor(Color.parseColor("#666666"));
            iv_order_by_img.setImageResource(R.mipmap.desc_default);
        } else if (orderField != null && orderField.equals("amount")) {
            tv_desc_news.setTextColor(Color.parseColor("#666666"));
            tv_order_by_txt.setTextColor(Color.parseColor("#333333"));
            filter_text.setTextColor(Color.parseColor("#666666"));
            if (orderSort != null && orderSort.equals("desc")) {
                iv_order_by_img.setImageResource(R.mipmap.desc_desc);
            } else {
                iv_order_by_img.setImageResource(R.mipmap.desc_asc);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK) {
            if (requestCode == 303) {
                searchBeans.clear();

                String json = intent.getStringExtra("item");
                List<FilterBean> newFilters = XJsonUtils.jsonToListX(json, FilterBean.class);
                searchBeans.addAll(newFilters);
                // The filter label keeps its highlight colour only while at least one filter is
                // set.
                filter_text.setTextColor(Color.parseColor(searchBeans.isEmpty() ? "#666666" : "#0880c6"));
                restartToGetFristPage();
            } else {
                // Any other successful result, whatever its request code, reloads the list from
                // the first page with the current sort and filters.
                restartToGetFristPage();
            }
        }
    }
}
