/*
 * Shows a paged list of expense records with sorting and filtering. The base class calls
 * updateOfPage with a page number, and each request carries the current sort field, sort direction
 * and filter list. A first-page response replaces the shared list and later pages append to it.
 * The header offers newest-first by date, or amount sorting that flips direction on repeated taps,
 * plus a filter screen whose JSON result arrives in onActivityResult. Every sort or filter change
 * reloads from the first page, and tapping a row opens the detail screen with that row.
 */
package com.talvonia.tryshopping.x_ui.feiyongguanli;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.FilterBean;
import com.talvonia.tryshopping.ui.common.FilterActivity;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.x_ui.base.XBasePageListActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.feiyongguanli.Bean_DataLine_feiyongguanliList;
import com.talvonia.tryshopping.xsdkoperation.entity.feiyongguanli.Response_feiyongguanliList;

import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 费用管理的List
 */
public class FeiYongGuanLiListActivity extends XBasePageListActivity {

    /**
     * Sent with every page request and handed to FilterActivity as the current selection.
     * onActivityResult replaces it wholesale.
     */
    private List<FilterBean> filterList = new ArrayList<>();
    /**
     * Backs the adapter, so it must be changed in place and never reassigned. It is cleared only
     * when a response reports page 1.
     */
    List<Bean_DataLine_feiyongguanliList> list=new ArrayList<>();
    /**
     * Valid pairs set in onClick are "date"/"desc" (the default) and "amount" with "desc" or
     * "asc".
     */
    String orderField= "date";// 排序字段
    String orderSort= "desc";//  排序方式

    /**
     * Their selected state marks whether a non-empty filter is active.
     */
    TextView filter_text;
    ImageView filter_img;
    @Override
    public void initializeView() {
        setXTitleBar_CenterText("费用管理");
        // The add icon appears only when Utils.funs accepts this permission string. Its click is
        // handled in onClick under x_titlebar_right_iv.
        if (Utils.funs("hr:cost:manage:add"))
        setXTitleBar_RightImage(R.mipmap.tianjia);


        View topview=api.getView(activity, R.layout.layout_fragment_head);
        // Fixes the header bar at 44dp, converted to pixels by api.dp2px.
        ViewGroup.LayoutParams layoutParams=new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, api.dp2px(44.0F));
        topview.setLayoutParams(layoutParams);
        // Header listeners are set directly on these views, because getOnClickListenerViewIds
        // returns an empty array.
        topview.findViewById(R.id.common_filter).setOnClickListener(this);
        topview.findViewById(R.id.tv_desc_news).setOnClickListener(this);
        topview.findViewById(R.id.tv_desc_price).setOnClickListener(this);
        filter_img = (ImageView) topview.findViewById(R.id.filter_img);
        filter_text=(TextView) topview.findViewById(R.id.filter_text);
        layout_topbar.addView(topview);
    }

    /**
     * @param beginOfPage 要请求的页码
     */
    @Override
    public void updateOfPage(int beginOfPage) {
        apii.feiyongGuanliList(activity, beginOfPage,orderField, orderSort,filterList, new XResponseListener<Response_feiyongguanliList>() {
            @Override
            public void succeed(Response_feiyongguanliList response) {// 处理请求返回成功
                setSwipeRefreshLayoutIsRefreshing(false);
                // Copies the server's page position into the inherited paging fields.
                PageIndex=response.PageIndex;
                PageCount=response.PageCount;
                List<Bean_DataLine_feiyongguanliList> DataLine=response.DataLine;
                // Example: pages 1 and 2 accumulate both pages' rows, and a later page-1 response
                // (refresh, sort or filter change) drops them all first.
                if (PageIndex==1) list.clear();
                // A null DataLine adds nothing, but the adapter is still notified.
                if (DataLine!=null)list.addAll(DataLine);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failed(int erroCode, String erroInfo) {
                setSwipeRefreshLayoutIsRefreshing(false);
                toast(erroInfo);
            }
        });
    }

    @Override
    public int getRecyclerViewDividerHeight() {
        return 1;
    }

    @Override
    public String getRecyclerViewDividerColor() {
        return "#e4e4e4";
    }

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        // Built over the same list instance that updateOfPage fills, so notifyDataSetChanged there
        // reflects new rows here.
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_common_module_list, null, new X1BaseListener() {
            @Override
            public void viewHolder(X1BaseViewHolder x1BaseViewHolder, int i) {
                Bean_DataLine_feiyongguanliList item=list.get(i);
                x1BaseViewHolder.setTextView(R.id.tv_titleName, item.orderNo);
                x1BaseViewHolder.setVisibility(R.id.tv_orderStatus, View.VISIBLE);
                x1BaseViewHolder.setTextView(R.id.tv_orderStatus, item.statusName);
                String orderStatusColor = apii.getStatusColor(item.statusName);
                x1BaseViewHolder.getTextView(R.id.tv_orderStatus).setTextColor(Color.parseColor(orderStatusColor));

                // Every row, label and value is set on each bind so that recycled item views never
                // keep stale contents.
                x1BaseViewHolder.setVisibility(R.id.layout_line1,View.VISIBLE);
                x1BaseViewHolder.setVisibility(R.id.layout_line2,View.VISIBLE);
                x1BaseViewHolder.setVisibility(R.id.layout_line3,View.VISIBLE);
                x1BaseViewHolder.setVisibility(R.id.layout_line4,View.VISIBLE);
                x1BaseViewHolder.setVisibility(R.id.layout_line5,View.VISIBLE);
                x1BaseViewHolder.setVisibility(R.id.layout_line6,View.VISIBLE);
                x1BaseViewHolder.setTextView(R.id.tv_line_key1,"类型");
                x1BaseViewHolder.setTextView(R.id.tv_line_key2,"费用名称");
                x1BaseViewHolder.setTextView(R.id.tv_line_key3,"金额");
                x1BaseViewHolder.setTextView(R.id.tv_line_key4,"过账日期");
                x1BaseViewHolder.setTextView(R.id.tv_line_key5,"创建人");
                x1BaseViewHolder.setTextView(R.id.tv_line_key6,"创建时间");


                x1BaseViewHolder.setTextView(R.id.tv_line_value1,item.docTypeName);
                x1BaseViewHolder.setTextView(R.id.tv_line_value2,item.costName);
                // money is turned into text by string concatenation, with no currency sign, unlike
                // the detail screen.
                x1BaseViewHolder.setTextView(R.id.tv_line_value3,""+item.money);
                x1BaseViewHolder.setTextView(R.id.tv_line_value4,item.postingDate);
                x1BaseViewHolder.setTextView(R.id.tv_line_value5,item.createName);
                x1BaseViewHolder.setTextView(R.id.tv_line_value6,item.createDate);

            }

            @Override
            public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {
                Bean_DataLine_feiyongguanliList item=list.get(i);
                // Passes the whole row. The detail screen reads a row from extra "0" and uses its
                // id for its own request.
                startActivityWithAnim(FeiYongGuanDetailActivity.class,false,item);
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {

            }
        });
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        // Empty, because the header views register their listeners in initializeView.
        return new int[0];
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.x_titlebar_right_iv:
                startActivityWithAnim(NewFeiYongGuanLiActivity.class,false);
                break;
            case R.id.tv_desc_news://按创建时间排序
                // Resets to date descending, greys the amount label and arrow, and unhighlights
                // the filter. filterList itself is kept and still sent with the next request.
                orderField="date";
                orderSort="desc";
                getTextView(R.id.tv_desc_news).setTextColor(Color.parseColor("#333333"));
                getTextView(R.id.tv_order_by_txt).setTextColor(Color.parseColor("#666666"));
                getImageView(R.id.iv_order_by_img).setImageResource(R.mipmap.desc_default);
                filter_img.setSelected(false);
                filter_text.setSelected(false);
                restartToGetFristPage();
                break;
            case R.id.tv_desc_price://按金额排序
                // Trace: from date sort, the first tap gives amount/desc, the second gives asc,
                // and the third gives desc again, with the arrow icon updated each time.
                if (orderField.equals("amount")) {// 若正按金额排序,则切换排序方式
                    if (orderSort.equals("desc")){
                        orderSort="asc";
                        getImageView(R.id.iv_order_by_img).setImageResource(R.mipmap.desc_asc);
                    }else {
                        orderSort="desc";
                        getImageView(R.id.iv_order_by_img).setImageResource(R.mipmap.desc_desc);
                    }

                }else {
                    orderField= "amount";
                    orderSort= "desc";
                    getImageView(R.id.iv_order_by_img).setImageResource(R.mipmap.desc_desc);
                }
                getTextView(R.id.tv_order_by_txt).setTextColor(Color.parseColor("#333333"));
                getTextView(R.id.tv_desc_news).setTextColor(Color.parseColor("#666666"));
                // As with the date sort, only the filter highlight is cleared, and the filter list
                // stays in force.
                filter_img.setSelected(false);
                filter_text.setSelected(false);
                restartToGetFristPage();
                break;
            case R.id.common_filter:
                // Request code 10000 is matched in onActivityResult. The current filterList is
                // passed so the filter screen can show it.
                startActivityForResult(FilterActivity.createIntent(activity, "expensemge", filterList),10000);
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result leaves the filters and the list untouched.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 10000) {
            // Expects the filter screen to return its selection as a JSON array under "item",
            // which Gson parses into FilterBean objects.
            String item = data.getStringExtra("item");
            filterList = new Gson().fromJson(item, new TypeToken<List<FilterBean>>() {}.getType());
            if (CollectionUtil.isNotEmpty(filterList)) {
                // A non-empty filter highlights the filter control and greys both sort labels and
                // the arrow. orderField and orderSort keep their values and are still sent.
                filter_img.setSelected(true);
                filter_text.setSelected(true);
                getTextView(R.id.tv_desc_news).setTextColor(Color.parseColor("#666666"));
                getTextView(R.id.tv_order_by_txt).setTextColor(Color.parseColor("#666666"));
                getImageView(R.id.iv_order_by_img).setImageResource(R.mipmap.desc_default);
            } else {
                filter_img.setSelected(false);
                filter_text.setSelected(false);
            }
            // Both branches reload from page 1, so clearing all filters also refreshes the list.
            restartToGetFristPage();
        }
    }
}
