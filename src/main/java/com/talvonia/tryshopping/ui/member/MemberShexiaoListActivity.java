/*
 * Lists one member's credit-sale (赊销) records with running totals in a fixed header.
 * initializeView builds the header and the no-data view from memberId in the intent, and the base
 * class then calls updateOfPage for each page. Each response fills in the three header amounts,
 * updates the paging fields, and clears or appends rows in list. The adapter draws every row from
 * list into a generic five-line layout.
 */
package com.talvonia.tryshopping.ui.member;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.FilterBean;
import com.talvonia.tryshopping.x_ui.base.XBasePageListActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.member.shexiao.Bean_Content_memberShexiaoList;
import com.talvonia.tryshopping.xsdkoperation.bean.member.shexiao.Bean_CreditRecords_memberShexiaoList;
import com.talvonia.tryshopping.xsdkoperation.bean.member.shexiao.Bean_Data_memberShexiaoList;
import com.talvonia.tryshopping.xsdkoperation.bean.member.shexiao.Response_memberShexiaoList;

import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 页面功能：会员赊销记录列表
 */
public class MemberShexiaoListActivity extends XBasePageListActivity  {

    /**
     * Taken from intent extra "0" and sent as the member filter with each page request.
     */
    String memberId;

    TextView tv_total_shexiao;//累计赊销金额
    TextView tv_shouquan_jine;//授权赊销金额
    TextView tv_daihuikuan;//待回款金额
    /**
     * Backs the adapter. updateOfPage clears it on page 1 and appends on later pages.
     */
    List<Bean_Content_memberShexiaoList> list = new ArrayList<>();
    List<FilterBean> searchBeans = new ArrayList<>();
    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[0];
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
    public void initializeView() {
        memberId = getIntent().getStringExtra("0");
        setXTitleBar_CenterText("赊销记录");
        View topbar = api.getView(activity, R.layout.c_topbar_listview_member_shexiao);
        tv_total_shexiao = (TextView) topbar.findViewById(R.id.tv_total_shexiao);
        tv_shouquan_jine = (TextView) topbar.findViewById(R.id.tv_shouquan_jine);
        tv_daihuikuan = (TextView) topbar.findViewById(R.id.tv_daihuikuan);
        // The header is fixed at 64dp high and placed in the base class's top bar container.
        topbar.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,api.dp2px(64)));
        layout_topbar.addView(topbar);


        View view = api.getView(activity, R.layout.c_list_no_data);
        ((TextView)view.findViewById(R.id.tv_nodata_message)).setText("还没有赊销记录哦~");
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(lp);
        layout_noData.addView(view);
        // The no-data view starts visible and is hidden only once a response leaves list
        // non-empty.
        layout_noData.setVisibility(View.VISIBLE);

    }
    @Override
    public void updateOfPage(int PageIndex) {
        // The fourth argument is passed as null. This method does not switch the spinner on, but
        // both callbacks switch it off.
        apii.memberShexiaoList(activity, PageIndex, memberId, null, new XResponseListener2<Response_memberShexiaoList>() {
            @Override
            public void succeed(Response_memberShexiaoList data, Map<String, String> headers) {
                setSwipeRefreshLayoutIsRefreshing(false);
                Bean_Data_memberShexiaoList DataX = data.data;
                // When data is null, the header, the list and the no-data state are all left as
                // they were.
                if (DataX != null) {
                    // The header totals are refreshed on every page response, so they always show
                    // the latest values from the server.
                    tv_total_shexiao.setText("¥" + XNumberUtils.formatDouble(2,DataX.accumulatedCreditAmount));
                    tv_shouquan_jine.setText("¥" + XNumberUtils.formatDouble(2,DataX.creditAmount));
                    tv_daihuikuan.setText("¥" + XNumberUtils.formatDouble(2,DataX.debtAmount));
                    Bean_CreditRecords_memberShexiaoList CreditRecords = DataX.creditRecords;
                    if (CreditRecords != null) {
                        // The server's page index and page count drive the base-class paging. Only
                        // page 1 clears the list, so a pull refresh replaces it and later pages
                        // append.
                        MemberShexiaoListActivity.this.PageIndex = CreditRecords.pageIndex;
                        PageCount = CreditRecords.pageCount;
                        if (MemberShexiaoListActivity.this.PageIndex == 1) {
                            list.clear();
                        }
                        List<Bean_Content_memberShexiaoList> DataLine = CreditRecords.content;
                        if (DataLine != null) {
                            list.addAll(DataLine);
                        }
                        // The no-data state is judged from the accumulated list, so an empty later
                        // page keeps the rows already shown.
                        if (list.size() == 0) {
                            layout_noData.setVisibility(View.VISIBLE);
                        } else {
                            layout_noData.setVisibility(View.GONE);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void failed(String error_code, String message) {
                setSwipeRefreshLayoutIsRefreshing(false);
                toast(message);
            }
        });
    }


    ////////////////////////////////////////////////////// adapter  ////////////////////////////////////////////////////
    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        // No click view ids are passed and both click callbacks are empty, so rows only display
        // data.
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_common_module_list, null, new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder helper, View view, int position) {

            }

            @Override
            public void onItemLongClick(X1BaseViewHolder helper, View view, int position) {
            }

            @Override
            public void viewHolder(X1BaseViewHolder helper, int position) {
                // Reads from list, the same list object handed to the adapter constructor.
                Bean_Content_memberShexiaoList bean = list.get(position);
                helper.setTextView(R.id.tv_titleName, bean.sourceId);
                helper.setVisibility(R.id.tv_orderStatus, View.VISIBLE);
                // A true status shows 已清 and false shows 未清. The same label is passed to
                // apii.getStatusColor to get the colour string.
                helper.setTextView(R.id.tv_orderStatus, (bean.status ? "已清" : "未清"));
                String color = apii.getStatusColor((bean.status ? "已清" : "未清"));
                helper.getTextView(R.id.tv_orderStatus).setTextColor(Color.parseColor(color));

                // All five lines are made visible on every bind, so a recycled row never keeps a
                // hidden line from an earlier bind.
                helper.setVisibility(R.id.layout_line1, View.VISIBLE);
                helper.setVisibility(R.id.layout_line2, View.VISIBLE);
                helper.setVisibility(R.id.layout_line3, View.VISIBLE);
                helper.setVisibility(R.id.layout_line4, View.VISIBLE);
                helper.setVisibility(R.id.layout_line5, View.VISIBLE);
                helper.setTextView(R.id.tv_line_key1, "赊销金额");
                helper.setTextView(R.id.tv_line_key2, "已回款");
                helper.setTextView(R.id.tv_line_key3, "待回款");
                helper.setTextView(R.id.tv_line_key4, "消费时间");
                helper.setTextView(R.id.tv_line_key5, "应回款日期");

                // The credit amount, repaid amount and outstanding amount each get a "¥" prefix
                // and two-decimal formatting. The dates are shown as the server sent them.
                helper.setTextView(R.id.tv_line_value1, "¥" + XNumberUtils.formatDouble(2,bean.creditAmount));
                helper.setTextView(R.id.tv_line_value2, "¥" + XNumberUtils.formatDouble(2,bean.paidAmount));
                helper.setTextView(R.id.tv_line_value3, "¥" + XNumberUtils.formatDouble(2,bean.debtAmount));
                helper.setTextView(R.id.tv_line_value4, bean.createDate);
                helper.setTextView(R.id.tv_line_value5, bean.repaymentDate);
            }
        });

    }
    ////////////////////////////////////////////////////// 点击事件  ////////////////////////////////////////////////////
    @Override
    public void onClick(View this_view) {
        // The base click handling runs first. The switch has no cases, so it adds nothing.
        super.onClick(this_view);
        switch (this_view.getId()) {
        }
    }


}
