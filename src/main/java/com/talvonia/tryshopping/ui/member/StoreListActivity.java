/*
 * Paged list of one member's stored-value records, with totals and a filter. initializeView reads
 * the member id, adds a top bar with expense and income totals and a filter button, and shows a
 * no-data panel. updateOfPage fetches one page using the current filters. On success it updates
 * the totals, clears the shared list for page 0 or 1, appends the page and notifies the adapter,
 * which reads that same list. Choosing filters stores them, recolours the filter label and reloads
 * from the first page.
 */
package com.talvonia.tryshopping.ui.member;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.FilterBean;
import com.talvonia.tryshopping.ui.common.FilterActivity;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.x_ui.base.XBasePageListActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.member.Bean_Content_memberLiushui;
import com.talvonia.tryshopping.xsdkoperation.entity.member.Bean_Data_memberLiushui;
import com.talvonia.tryshopping.xsdkoperation.entity.member.Bean_PageData_memberLiushui;
import com.talvonia.tryshopping.xsdkoperation.entity.member.Response_member_liushui_list;

import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.util.TextUtils;

/**
 * 流水明细
 */
public class StoreListActivity extends XBasePageListActivity {
    TextView tv_topbar_zhichu;

    TextView tv_topbar_shouru;

    TextView filter_text;
    /**
     * Captured before any tinting, so clearing the filters can restore the label's original
     * colours exactly.
     */
    ColorStateList filter_text_default;

    /**
     * Backing list shared with the adapter built in getRecyclerViewAdapter. It is changed in place
     * and never replaced, so the adapter always sees the current rows.
     */
    List<Bean_Content_memberLiushui> list = new ArrayList<>();
    String memberId;
    public static Intent createIntent(Context context, String id) {
        return new Intent(context, StoreListActivity.class).putExtra("id", id);
    }

    @Override
    public void initializeView() {
        // The member whose records are listed; it is passed unchanged to every page request.
        memberId = getIntent().getStringExtra("id");

        setXTitleBar_CenterText("流水明细");

        View topbar = api.getView(activity, R.layout.c_topbar_listview_member_liushui);
        tv_topbar_zhichu = (TextView) topbar.findViewById(R.id.tv_topbar_zhichu);
        tv_topbar_shouru = (TextView) topbar.findViewById(R.id.tv_topbar_shouru);
        filter_text = (TextView) topbar.findViewById(R.id.filter_text);
        filter_text_default = filter_text.getTextColors();

        // The activity handles the filter tap itself in onClick. getOnClickListenerViewIds
        // registers nothing, so this is the only click wiring for the top bar.
        View.OnClickListener listener = this;
        topbar.findViewById(R.id.common_filter).setOnClickListener(listener);

        // The top bar has a fixed height of 48dp, converted to pixels by api.dp2px.
        topbar.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, api.dp2px(48.0F)));
        layout_topbar.addView(topbar);

        // 没有数据时的提示
        View noData = api.getView(activity, R.layout.c_list_no_data);
        TextView noData_textView = (TextView) noData.findViewById(R.id.tv_nodata_message);
        noData_textView.setText("还没有储值记录哦~");
        noData.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layout_noData.addView(noData);
        // Shown up front, so an empty screen shows the hint until a page with rows arrives.
        layout_noData.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateOfPage(int pageIndex) {
        // searchBeans is the list refilled in onActivityResult, so every page request uses the
        // filters chosen most recently.
        apii.memberLSMX(activity, pageIndex, memberId, searchBeans, new XResponseListener2<Response_member_liushui_list>() {
            @Override
            public void succeed(Response_member_liushui_list response, Map<String, String> headers) {
                // The refresh spinner is stopped on success and on failure alike.
                setSwipeRefreshLayoutIsRefreshing(false);

                Bean_Data_memberLiushui data = response.data;
                // If data or pageData is missing, the totals, the rows and the paging fields all
                // stay as they were.
                if(null != data) {
                    // 其它数据重设
                    tv_topbar_zhichu.setText(XNumberUtils.formatDouble(2, data.expendAmountTotal));
                    tv_topbar_shouru.setText(XNumberUtils.formatDouble(2, data.incomeAmountTotal));

                    // 当前页数据重设
                    Bean_PageData_memberLiushui pageData = data.pageData;
                    if(null != pageData) {
                        // These fields take the server's paging values and overwrite the inherited
                        // paging fields, whatever page was requested.
                        PageIndex = pageData.pageIndex; //页码
                        PageCount = pageData.pageCount; // 总页数
                        List<Bean_Content_memberLiushui> content = pageData.content;

                        //刷新时, 清空目标list, 避免重复
                        if(PageIndex == 0 || PageIndex == 1){
                            // Example: a refresh that returns page 1 with 10 rows empties the list
                            // first and ends with 10 rows. Page 2 with 10 more then appends,
                            // giving 20.
                            list.clear();
                        }

                        if(null != content) {
                            list.addAll(content);
                        }
                        // The no-data panel follows the accumulated list, not this page alone, so
                        // an empty later page keeps the earlier rows on screen.
                        if (list.size() == 0) {// 没有数据
                            layout_noData.setVisibility(View.VISIBLE);
                        } else {// 有数据
                            layout_noData.setVisibility(View.GONE);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void failed(String errorCode, String errorMessage) {
                // On failure the rows, totals and paging fields stay unchanged; only the error
                // text is toasted.
                setSwipeRefreshLayoutIsRefreshing(false);
                toast(errorMessage);
            }
        });
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[] { };
    }

    @Override
    public String getRecyclerViewDividerColor() {
        return null;
    }

    @Override
    public int getRecyclerViewDividerHeight() {
        return 0;
    }

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        // Fills each row of the shared list into the common four-line layout. Fixed labels go in
        // the key column, and the record's remark, card type name, date and staff go in the value
        // column. An empty or null staff name shows as "(空)".
        X1BaseListener listener = new X1BaseListener() {
            @Override
            public void viewHolder(X1BaseViewHolder holder, int position) {
                Bean_Content_memberLiushui item = list.get(position);
                holder.setVisibility(R.id.layout_line1, View.VISIBLE);
                holder.setVisibility(R.id.layout_line2, View.VISIBLE);
                holder.setVisibility(R.id.layout_line3, View.VISIBLE);
                holder.setVisibility(R.id.layout_line4, View.VISIBLE);
                holder.setTextView(R.id.tv_line_key1, "消费类型");
                holder.setTextView(R.id.tv_line_key2, "卡类型");
                holder.setTextView(R.id.tv_line_key3, "消费时间");
                holder.setTextView(R.id.tv_line_key4, "服务导购");
                holder.setTextView(R.id.tv_line_value1, item.remark);
                holder.setTextView(R.id.tv_line_value2, item.cardTypeName);
                holder.setTextView(R.id.tv_line_value3, item.createDate);
                holder.setTextView(R.id.tv_line_value4, TextUtils.isEmpty(item.staffName) ? "(空)" : item.staffName);

                //金额
                holder.setTextView(R.id.tv_titleName, String.format("￥%s", Utils.MoneyFormat(item.transAmount)));
                // Zero and positive amounts are drawn in black and negative ones in buy_price
                // colour. For example, -50 takes the buy_price colour and 0 stays black.
                if(item.transAmount  >= 0)
                {
                    holder.getTextView(R.id.tv_titleName).setTextColor(getResources().getColor(R.color.black));
                }
                else
                {
                    holder.getTextView(R.id.tv_titleName).setTextColor(getResources().getColor(R.color.buy_price));
                }

                //其它信息
                if(item.transGiftAmount > 0)
                {
                    // The gift line is shown only for a positive gift amount. For an amount of 0
                    // or below it is hidden, which also resets a recycled row that showed it
                    // before.
                    holder.setVisibility(R.id.tv_other, View.VISIBLE);
                    holder.setTextView(R.id.tv_other, "(赠送金额 ¥" + item.transGiftAmount + ")");
                }
                else
                {
                    holder.setVisibility(R.id.tv_other, View.GONE);
                }
            }
            @Override
            public void onItemClick(X1BaseViewHolder holder, View view, int position) { }
            @Override
            public void onItemLongClick(X1BaseViewHolder holder, View view, int position) { }
        };
        // Wraps the shared list with the common row layout and the binding listener above.
        return new X1Adapter_RecyclerView_addHeaderFooter(list,
                R.layout.d_listview_common_module_list, null, listener);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if(v.getId() == R.id.common_filter)
        {
            // Opens the filter screen with the current filters. 303 is the request code that
            // onActivityResult checks.
            startActivityForResult(FilterActivity.createIntent(activity, "memberAmountRecord", "mem", searchBeans), 303);
        }
    }

    /**
     * Filters sent with each page request. The list starts empty and is cleared and refilled in
     * place.
     */
    List<FilterBean> searchBeans = new ArrayList<>();
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Filters change only when the result is RESULT_OK for request 303. Backing out of the
        // filter screen keeps the previous filters.
        if (resultCode == RESULT_OK) {
            if (requestCode == 303) {
                searchBeans.clear();
                // The filter screen returns its filters as JSON text under "item", which is parsed
                // into FilterBean objects.
                String beans = data.getStringExtra("item");
                List<FilterBean> list = XJsonUtils.jsonToListX(beans, FilterBean.class);
                searchBeans.addAll(list);
                // Tints the filter label while a filter is applied, and restores its default colour
                // when none is.
                if (searchBeans.isEmpty()) {
                    filter_text.setTextColor(filter_text_default);
                } else {
                    filter_text.setTextColor(Color.parseColor("#0880c6"));
                }
                // Reloads from the first page so the rows, totals and paging all match the new
                // filters.
                restartToGetFristPage();
            }
        }
    }
}
