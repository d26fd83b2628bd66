/*
 * Shows a paged list of purchase returns under a header that filters and sorts it. updateOfPage
 * sends one page request with the current orderSort, orderField and filterList, then empties the
 * shared list on page 1 or appends to it before refreshing the adapter. Sort taps and an OK result
 * from the filter screen reload from the first page. A broadcast receiver, registered in
 * initializeView and unregistered in onDestroy, either patches one row's status in place or
 * reloads when no id is sent. Tapping a row opens its detail screen with that item.
 */
package com.talvonia.tryshopping.x_ui.caigou;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.FilterBean;
import com.talvonia.tryshopping.ui.common.FilterActivity;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.x_ui.base.XBasePageListActivity;
import com.talvonia.tryshopping.xsdkoperation.StockUtil;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.caigoutuihuo.Bean_DataLine_caigoutuihuoList;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.caigoutuihuo.Response_caigouTuihuoList;

import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.framework.view.activity.XSDKActivity;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CaiGouTuiHuoListActivity extends XBasePageListActivity {

    TextView desc_price, news;
    ImageView filterImg, order_by_img;
    TextView filterTxt;
    /**
     * Backing rows shared by the adapter, the paging callback and the broadcast receiver, changed
     * in place with clear and addAll.
     */
    List<Bean_DataLine_caigoutuihuoList> list = new ArrayList<>();
    /**
     * Read once when the view is built; when false, every row shows "***" instead of the amount.
     */
    boolean isShowGoodItemPrice;
    /**
     * Conditions chosen on FilterActivity; sent with every page request and passed back to
     * FilterActivity when it is reopened.
     */
    private List<FilterBean> filterList = new ArrayList<>();
    /**
     * Starts as newest first, descending. Only the price tap flips this, so after price then news
     * the order is "new" with "asc".
     */
    private String orderSort = "desc";
    private String orderField = "new";

    @Override
    public void initializeView() {
        isShowGoodItemPrice = XSharePreferencesUtils.getBoolean("SP_isShowGoodItemPriceForCaigou");
        registerBroadcastReceiver();

        setXTitleBar_CenterText("采购退货");
        // The add icon appears only when Utils.funs accepts this permission key; its click is
        // handled in onClick under x_titlebar_right_iv.
        if( Utils.funs( "supply:purchase:return:add" ) ){
            setXTitleBar_RightImage(R.mipmap.tianjia);
        }
        View topview = api.getView(activity, R.layout.layout_fragment_head);
        // The header height is fixed at 48dp, converted to pixels.
        topview.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, api.dp2px(48)));
        filterImg = (ImageView) topview.findViewById(R.id.filter_img);
        filterTxt = (TextView) topview.findViewById(R.id.filter_text);
        order_by_img = (ImageView) topview.findViewById(R.id.iv_order_by_img);
        desc_price = (TextView) topview.findViewById(R.id.tv_order_by_txt);
        news = (TextView) topview.findViewById(R.id.tv_desc_news);

        topview.findViewById(R.id.common_filter).setOnClickListener(this);
        topview.findViewById(R.id.tv_desc_price).setOnClickListener(this);
        topview.findViewById(R.id.tv_desc_news).setOnClickListener(this);

        layout_topbar.addView(topview);

    }

    @Override
    public void updateOfPage(int pageIndex) {
        // The page counters come from the response, not from pageIndex, so the server decides
        // which page was actually returned.
        apii.caigouTuiHuoList(activity, pageIndex, null, orderSort, orderField, filterList, new XResponseListener<Response_caigouTuihuoList>() {
            @Override
            public void succeed(Response_caigouTuihuoList r) {
                setSwipeRefreshLayoutIsRefreshing(false);

                List<Bean_DataLine_caigoutuihuoList> DataLine = r.DataLine;
                PageIndex = r.PageIndex;
                PageCount = r.PageCount;
                // Page 1 replaces the rows and later pages append. A response with PageIndex 2 and
                // 10 rows grows a 10-row list to 20.
                if (PageIndex == 1) {
                    list.clear();
                }
                // A null DataLine adds nothing but still notifies, so a null page 1 shows an empty
                // list.
                if (DataLine != null)
                    list.addAll(DataLine);

                adapter.notifyDataSetChanged();
            }

            @Override
            public void failed(int s, String err) {
                setSwipeRefreshLayoutIsRefreshing(false);
                // On failure the rows stay as they were; only the refresh spinner stops and the
                // error is shown.
                toast(err);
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
            public void viewHolder(X1BaseViewHolder holder, int index) {
                Bean_DataLine_caigoutuihuoList item = list.get(index);
                holder.setTextView(R.id.tv_titleName, item.purchaseReturnNo);
                holder.setVisibility(R.id.tv_orderStatus, View.VISIBLE);
                holder.setTextView(R.id.tv_orderStatus, item.purchaseReturnStatusName);

                // The colour string comes from apii per status name; Color.parseColor throws
                // IllegalArgumentException if it cannot parse it.
                String orderStatusColor = apii.getStatusColor(item.purchaseReturnStatusName);
                holder.getTextView(R.id.tv_orderStatus).setTextColor(Color.parseColor(orderStatusColor));

                holder.setVisibility(R.id.layout_line1, View.VISIBLE);
                holder.setVisibility(R.id.layout_line2, View.VISIBLE);
                holder.setVisibility(R.id.layout_line3, View.VISIBLE);
                holder.setVisibility(R.id.layout_line4, View.VISIBLE);
                holder.setVisibility(R.id.layout_line5, View.VISIBLE);

                holder.setTextView(R.id.tv_line_key1, "供应商");
                holder.setTextView(R.id.tv_line_key2, "商品数量");
                holder.setTextView(R.id.tv_line_key3, "金额");
                holder.setTextView(R.id.tv_line_key4, "创建人");
                holder.setTextView(R.id.tv_line_key5, "创建时间");

                holder.setTextView(R.id.tv_line_value1, item.supName);
                holder.setTextView(R.id.tv_line_value2, XNumberUtils.formatDoubleX(item.totalQuantity));
                // The amount is shown through plain string concatenation, while the quantity is
                // formatted by XNumberUtils.
                if (isShowGoodItemPrice)
                    holder.setTextView(R.id.tv_line_value3, item.totalMoney + "");
                else
                    holder.setTextView(R.id.tv_line_value3, "***");

                holder.setTextView(R.id.tv_line_value4, item.createName);
                holder.setTextView(R.id.tv_line_value5, item.createDate);
            }

            @Override
            public void onItemClick(X1BaseViewHolder holder, View view, int index) {
                Bean_DataLine_caigoutuihuoList item = list.get(index);
                startActivityWithAnim(CaiGouTuiHuoOrderDetailActivity.class, false, item);
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder holder, View view, int index) {
            }
        });
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        // No extra ids; the header views get their listener directly in initializeView.
        return new int[0];
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // On an OK result for 501 the display state stored under the add-order tag is cleared,
            // and this screen closes instead of reloading.
            if (requestCode == 501) {
                StockUtil.clearDisplay("TAG_Add_New_CaiGouTuiHuoOrder");
                finish();
            } else if (requestCode == 10000) {
                String json = data.getStringExtra("item");
                filterList = new Gson().fromJson(json, new TypeToken<List<FilterBean>>() {
                }.getType());
                // The icon and text are selected whenever at least one condition is set, so the
                // header shows that a filter is active.
                if (CollectionUtil.isNotEmpty(filterList)) {
                    //筛选按钮、文字右侧变色
                    filterImg.setSelected(true);
                    filterTxt.setSelected(true);
                } else {
                    //筛选按钮、文字右侧变回灰色
                    filterImg.setSelected(false);
                    filterTxt.setSelected(false);
                }
                restartToGetFristPage();
            }
        }
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.x_titlebar_right_iv:

                apii.goToSelectActivityForCaigou((XSDKActivity) activity, "TAG_Add_New_CaiGouTuiHuoOrder");
                break;
            case R.id.common_filter:
                startActivityForResult(FilterActivity.createIntent(activity, "purchaseReturn", filterList), 10000);
                break;
            case R.id.tv_desc_price:
                // Switches to amount order and flips the direction on each tap. From the initial
                // "desc", the first tap gives "asc" with the desc_asc icon and the second gives
                // "desc" again.
                changeColor(desc_price);
                orderField = "amount";
                if (orderSort.equals("desc")) {
                    orderSort = "asc";
                    order_by_img.setImageResource(R.mipmap.desc_asc);
                } else {
                    orderSort = "desc";
                    order_by_img.setImageResource(R.mipmap.desc_desc);
                }
                restartToGetFristPage();
                break;
            case R.id.tv_desc_news:
                changeColor(news);
                // Resets the icon to its default look but keeps whatever orderSort the price taps
                // left.
                order_by_img.setImageResource(R.mipmap.desc_default);
                orderField = "new";
                restartToGetFristPage();
                break;
            default:

                break;
        }
    }

    /**
     * Dims both sort labels, then highlights tv, so only the tapped label stays highlighted.
     */
    public void changeColor(TextView tv) {
        news.setTextColor(getResources().getColor(R.color.text_6));
        desc_price.setTextColor(getResources().getColor(R.color.text_6));
        tv.setTextColor(getResources().getColor(R.color.text_3));
    }

    //region BroadcastReceiver：Update_caigoutuihuo_list

    //BroadcastReceiver：更新采购退货列表中的订单状态
    public BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            //更新采购退货列表中的订单状态
            if (action.equals(App.BroadcastReceiver_Action_Update_caigoutuihuo_list)) {
                // Extra "0" carries the return id and "1" the new status name. Only the first row
                // with a matching id is changed, and the list is refreshed even when none matches.
                String orderId = intent.getStringExtra("0");
                String orderStatusName = intent.getStringExtra("1");
                if (!TextUtils.isEmpty(orderId)) {
                    for (Bean_DataLine_caigoutuihuoList iitem : list) {
                        if (iitem.purchaseReturnId.equals(orderId)) {
                            iitem.purchaseReturnStatusName = orderStatusName;
                            break;
                        }
                    }
                    adapter.notifyDataSetChanged();//刷新列表
                } else {
                    // With no id the whole list reloads from page 1.
                    restartToGetFristPage();
                }
            }
        }
    };

    @Override
    public void onDestroy() {
        // Pairs with the registration made in initializeView.
        unregisterReceiver();
        super.onDestroy();
    }

    //注册广播
    public void registerBroadcastReceiver() {
        api.registerBroadcastReceiver(myBroadcastReceiver, App.BroadcastReceiver_Action_Update_caigoutuihuo_list);
    }

    //注销广播
    public void unregisterReceiver() {
        api.unregisterReceiver(myBroadcastReceiver);
    }

    //endregion BroadcastReceiver：Update_caigoutuihuo_list
}
