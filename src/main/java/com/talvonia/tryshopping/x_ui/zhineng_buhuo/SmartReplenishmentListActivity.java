/*
 * Shows a paged list of smart replenishment records, with a header bar that switches the
 * server-side sort between newest-first and amount. The sort state (orderField, orderSort),
 * searchBeans and keyword go out with every page request made in updateOfPage. Each sort tap
 * clears searchBeans and restarts from the first page. Responses overwrite the base class's
 * PageIndex and PageCount and fill the shared list that the adapter renders. Tapping a row opens
 * the detail screen with the record id, and the title bar's right image opens the add screen.
 */
package com.talvonia.tryshopping.x_ui.zhineng_buhuo;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.FilterBean;
import com.talvonia.tryshopping.x_ui.base.XBasePageListActivity;
import com.talvonia.tryshopping.x_ui.index.NavActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.zhineng_buhuo.Bean_smart_replenishment;
import com.talvonia.tryshopping.xsdkoperation.entity.zhineng_buhuo.Response_smart_replenishment_list;

import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SmartReplenishmentListActivity extends XBasePageListActivity {


    private TextView tv_desc_news;//按新旧排序
    private TextView filter_text;//筛选
    private TextView tv_order_by_txt;//按价格排序
    private ImageView iv_order_by_img;//升降序
    private View tv_desc_price;

    /**
     * Filter entries sent with each page request; both sort taps in onClick clear them before
     * reloading.
     */
    private List<FilterBean> searchBeans = new ArrayList<>();
    private String keyword;//搜索关键字
    private String orderSort = "desc";//排序方式  asc 小往大排   desc 大往小排
    private String orderField = "newOrder";//newOrder 新旧排序   amount 价格排序

    /**
     * Records shown by the adapter. The adapter is built around this same object, so updateOfPage
     * changes it in place and then notifies, rather than assigning a new list.
     */
    private List<Bean_smart_replenishment> list = new ArrayList<>();


    @Override
    public void initializeView() {
        setXTitleBar_CenterText("智能补货");
        xTitleBar.setActionbarRightImages(R.mipmap.tianjia, -1, -1);

        // Pull-to-refresh drops the keyword, so the reload is requested with a null keyword but
        // keeps the current sort and filters.
        srfl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                keyword = null;
                restartToGetFristPage();
            }
        });

        initTopBar();
    }


    private void initTopBar() {
        // The header is inflated here and added to layout_topbar. This activity is set as click
        // listener on the filter, newest and price views, and onClick handles the taps.
        View topview = api.getView(activity, R.layout.layout_fragment_head);
        topview.findViewById(R.id.common_filter).setOnClickListener(this);
        tv_desc_news = topview.findViewById(R.id.tv_desc_news);
        filter_text = topview.findViewById(R.id.filter_text);
        tv_order_by_txt = topview.findViewById(R.id.tv_order_by_txt);
        iv_order_by_img = topview.findViewById(R.id.iv_order_by_img);
        tv_desc_price = topview.findViewById(R.id.tv_desc_price);
        tv_desc_news.setOnClickListener(this);

        tv_desc_price.setOnClickListener(this);

        // The header spans the full width at a fixed 48dp height.
        topview.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, api.dp2px(48)));
        layout_topbar.addView(topview);
    }


    @Override
    public void updateOfPage(int pageIndex) {
        // Requests one page using the current sort field, sort direction, filters and keyword. The
        // callback stops the refresh indicator on both success and failure.
        apii.getSmartReplenishmentList(activity, pageIndex, orderField, orderSort, searchBeans, keyword, new XResponseListener2<Response_smart_replenishment_list>() {
            @Override
            public void succeed(Response_smart_replenishment_list response, Map<String, String> headerMap) {
                setSwipeRefreshLayoutIsRefreshing(false);
                // A response without data leaves the list untouched.
                if (response.data != null) {
                    PageIndex = response.data.pageIndex;
                    PageCount = response.data.pageCount;
                    // The server's page index decides whether rows are replaced or appended. Index
                    // 0 or 1 counts as the first page and clears the list; any later index
                    // appends. For example, after pages 1 and 2 of 20 rows each, the list holds
                    // 40; a reload answered with pageIndex 1 leaves only its 20.
                    if (PageIndex == 0 || PageIndex == 1) {
                        list.clear();
                    }
                    List<Bean_smart_replenishment> content = response.data.content;
                    // Null content adds nothing, but the adapter is still notified, so a first
                    // page with null content shows an empty list.
                    if (content != null) {
                        list.addAll(content);
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void failed(String orig, String msg) {
                // On failure the rows already loaded stay, and only the server message is shown.
                setSwipeRefreshLayoutIsRefreshing(false);
                toast(msg);
            }
        });

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Every new intent delivered to this activity reloads from the first page.
        restartToGetFristPage();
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
            public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {
                Bean_smart_replenishment itemData = list.get(i);

                // Only the record's id is passed to the detail screen.
                api.startActivitySerializable(activity, SmartReplenishmentDetail.class, false, itemData.id);

            }

            @Override
            public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {

            }

            @Override
            public void viewHolder(X1BaseViewHolder x1BaseViewHolder, int i) {
                Bean_smart_replenishment o = list.get(i);

                // The row layout is a generic module list. All five key/value lines are made
                // visible and labelled on every bind. Values come straight from the record, except
                // the quantity, which goes through XNumberUtils.formatDoubleX.
                x1BaseViewHolder.setTextView(R.id.tv_titleName, o.smartReplenishmentNo);
                x1BaseViewHolder.setVisibility(R.id.layout_line1, View.VISIBLE);
                x1BaseViewHolder.setVisibility(R.id.layout_line2, View.VISIBLE);
                x1BaseViewHolder.setVisibility(R.id.layout_line3, View.VISIBLE);
                x1BaseViewHolder.setVisibility(R.id.layout_line4, View.VISIBLE);
                x1BaseViewHolder.setVisibility(R.id.layout_line5, View.VISIBLE);
                x1BaseViewHolder.setTextView(R.id.tv_line_key1, "方案名称");
                x1BaseViewHolder.setTextView(R.id.tv_line_key2, "生成单据");
                x1BaseViewHolder.setTextView(R.id.tv_line_key3, "补货数量");
                x1BaseViewHolder.setTextView(R.id.tv_line_key4, "创建人");
                x1BaseViewHolder.setTextView(R.id.tv_line_key5, "创建时间");
                x1BaseViewHolder.setTextView(R.id.tv_line_value1, o.programName);
                x1BaseViewHolder.setTextView(R.id.tv_line_value2, o.orderTypeName);
                x1BaseViewHolder.setTextView(R.id.tv_line_value3, XNumberUtils.formatDoubleX(o.totalQuantity));
                x1BaseViewHolder.setTextView(R.id.tv_line_value4, o.createName);
                x1BaseViewHolder.setTextView(R.id.tv_line_value5, o.createDate);


            }
        });
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[0];
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.x_titlebar_left_iv:
                startActivityWithAnim(NavActivity.class, true);
                break;


            case R.id.tv_desc_news:
                // Tapping newest switches to newOrder descending and recolours the header only
                // when another field was active. Repeated taps skip that step but still clear the
                // filters and reload.
                if (orderField == null || !orderField.equals("newOrder")) {
                    orderField = "newOrder";
                    orderSort = "desc";
                    topbarUI();
                }
                searchBeans.clear();
                restartToGetFristPage();
                break;
            case R.id.tv_desc_price:
                // Price taps cycle the direction. From another field, the first tap selects amount
                // descending, and each further tap flips it, e.g. newOrder → amount/desc →
                // amount/asc → amount/desc.
                if (orderField != null && orderField.equals("amount")) {
                    if (orderSort != null && orderSort.equals("desc")) {
                        orderSort = "asc";
                    } else {
                        orderSort = "desc";
                    }
                } else {
                    orderField = "amount";
                    orderSort = "desc";
                }
                topbarUI();
                searchBeans.clear();
                restartToGetFristPage();
                break;
            case R.id.x_titlebar_right_iv_a:
                api.startActivitySerializable(activity, AddSmartReplenishmentActivity.class, false);
                break;
        }
    }

    /**
     * If orderField matches neither value, nothing changes. For newOrder the icon is always the
     * default one, whatever orderSort holds.
     */
    private void topbarUI() {
        // Only the sort icon and text colours change; the active sort's label is darkened.
        if (orderField != null && orderField.equals("newOrder")) {    //按照创建时间排序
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

}
