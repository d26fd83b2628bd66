/*
 * Lists payment orders page by page, with a filter button above the list. updateOfPage sends the
 * page index, key and current filterList. A response for page 1 replaces the list, and any later
 * page is appended to it. Tapping a row opens DaKuanOrderDetailActivity with the row's orderId.
 * The filter screen is opened for a result; when it returns OK, its JSON replaces filterList and
 * paging restarts from the first page.
 */
package com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.zijinguanli;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.FilterBean;
import com.talvonia.tryshopping.ui.common.FilterActivity;
import com.talvonia.tryshopping.x_ui.base.XBasePageListActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli.Bean_DataLine_dakuanOrder;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli.Response_DaKuanOrderList;

import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class DaKuanOrderListActivity extends XBasePageListActivity {
    String key;
    /**
     * The adapter renders this list object directly, so updateOfPage clears it and appends to it
     * in place instead of replacing it.
     */
    List<Bean_DataLine_dakuanOrder> list = new ArrayList();
    private List<FilterBean> filterList = new ArrayList();

    public void initializeView() {
        setXTitleBar_CenterText("打款单");
        View top = this.api.getView(this.activity, R.layout.layout_fragment_head_only_filter);
        // The filter view's clicks are wired here directly, which is why getOnClickListenerViewIds
        // returns no ids.
        top.findViewById(R.id.common_filter).setOnClickListener(this);
        this.layout_topbar.addView(top);
    }

    public void updateOfPage(int pageIndex) {
        this.apii.DakuanOrderList_forGongHuoGuanLi(this.activity, pageIndex, this.key, this.filterList, new XResponseListener<Response_DaKuanOrderList>() {
            public void succeed(Response_DaKuanOrderList response) {
                DaKuanOrderListActivity.this.setSwipeRefreshLayoutIsRefreshing(false);
                // The clear below depends on the page index the response reports, not the index
                // that was requested.
                DaKuanOrderListActivity.this.PageIndex = response.PageIndex;
                DaKuanOrderListActivity.this.PageCount = response.PageCount;
                List<Bean_DataLine_dakuanOrder> list_temp = response.DataLine;
                if (DaKuanOrderListActivity.this.PageIndex == 1) {
                    DaKuanOrderListActivity.this.list.clear();
                }
                // A null DataLine adds nothing, but the adapter is still notified, so a page-1
                // response with null data shows an empty list.
                if (list_temp != null) {
                    DaKuanOrderListActivity.this.list.addAll(list_temp);
                }
                DaKuanOrderListActivity.this.adapter.notifyDataSetChanged();
            }

            public void failed(int errorEvent, String info) {
                DaKuanOrderListActivity.this.setSwipeRefreshLayoutIsRefreshing(false);
                DaKuanOrderListActivity.this.toast(info);
            }
        });
    }

    public int getRecyclerViewDividerHeight() {
        return 0;
    }

    public String getRecyclerViewDividerColor() {
        return null;
    }

    public RecyclerView.Adapter getRecyclerViewAdapter() {
        return new X1Adapter_RecyclerView_addHeaderFooter(this.list, R.layout.d_listview_common_module_list, null, new X1BaseListener() {
            public void onItemClick(X1BaseViewHolder holder, View view, int position) {
                Bean_DataLine_dakuanOrder bean = DaKuanOrderListActivity.this.list.get(position);
                DaKuanOrderListActivity.this.startActivityWithAnim(DaKuanOrderDetailActivity.class, false, bean.orderId);
            }

            public void onItemLongClick(X1BaseViewHolder holder, View view, int position) {
            }

            public void viewHolder(X1BaseViewHolder holder, int position) {
                Bean_DataLine_dakuanOrder bean = DaKuanOrderListActivity.this.list.get(position);
                holder.setTextView(R.id.tv_titleName, bean.orderNo);
                holder.setVisibility(R.id.tv_orderStatus, View.VISIBLE);
                holder.setTextView(R.id.tv_orderStatus, bean.statusName);
                // Colors the status with the same getStatusColor lookup the detail screen uses;
                // Color.parseColor throws on a string it cannot parse.
                holder.getTextView(R.id.tv_orderStatus).setTextColor(Color.parseColor(DaKuanOrderListActivity.this.apii.getStatusColor(bean.statusName)));
                holder.setVisibility(R.id.layout_line1, View.VISIBLE);
                holder.setVisibility(R.id.layout_line2, View.VISIBLE);
                holder.setVisibility(R.id.layout_line3, View.VISIBLE);
                holder.setVisibility(R.id.layout_line4, View.VISIBLE);
                // Every row uses four fixed label/value lines: type, amount, creator and creation
                // time.
                holder.setTextView(R.id.tv_line_key1, "类型");
                holder.setTextView(R.id.tv_line_key2, "金额");
                holder.setTextView(R.id.tv_line_key3, "创建人");
                holder.setTextView(R.id.tv_line_key4, "创建时间");
                holder.setTextView(R.id.tv_line_value1, bean.typeName);
                holder.setTextView(R.id.tv_line_value2, XNumberUtils.formatDoubleXX(2, bean.money));
                holder.setTextView(R.id.tv_line_value3, bean.createName);
                holder.setTextView(R.id.tv_line_value4, bean.createDate);
            }
        });
    }

    public int[] getOnClickListenerViewIds() {
        return new int[0];
    }

    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.common_filter) {
            // Request code 10000 must match the check in onActivityResult. The current filterList
            // is passed in when the filter screen opens.
            startActivityForResult(FilterActivity.createIntent(this.activity, "billmoney", this.filterList), 10000);
        }
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled filter screen leaves the existing filter untouched.
        if (resultCode == RESULT_OK && requestCode == 10000) {
            // The "item" extra is parsed as a JSON array of FilterBean, and the result replaces
            // the whole filter list.
            this.filterList = (List) new Gson().fromJson(data.getStringExtra("item"), new TypeToken<List<FilterBean>>() {
            }.getType());
            // Reloads from the first page, so the response with page index 1 clears the rows that
            // matched the old filter.
            restartToGetFristPage();
        }
    }
}
