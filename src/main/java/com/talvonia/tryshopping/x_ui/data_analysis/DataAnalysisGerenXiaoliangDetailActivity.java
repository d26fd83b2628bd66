/*
 * Shows a paged, sortable sales report per item. A header bar picks the date range (today,
 * yesterday, this month, a custom range, or a range from the filter screen), the three column
 * headers pick the sort field and direction, and a type selector switches rows between SKU and
 * style grouping. Each of these controls only changes shared fields (beginDate, endDate,
 * orderField, orderSort, fxTypeName, filterList) and then calls restartToGetFristPage.
 * updateOfPage sends those fields to the server, writes the totals into the header and fills list,
 * which the adapter renders. initializeView must run initCustomTime before topUI, because topUI
 * toggles layout_cover1.
 */
package com.talvonia.tryshopping.x_ui.data_analysis;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.FilterBean;
import com.talvonia.tryshopping.entity.model.FilterItemBean;
import com.talvonia.tryshopping.ui.common.FilterActivity;
import com.talvonia.tryshopping.x_ui.base.XBasePageListActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.shujufenxi.Bean_DateJson_gerenjixiao;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.shujufenxi.Bean_TotalJson_gerenjixiao;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.shujufenxi.Response_Data_Analysis_gerenxiaoliang;

import hyl.xsdk.sdk.api.android.utils.XDateUtils;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 供货管理 】【 数据分析】【 个人销量 】
 */
public class DataAnalysisGerenXiaoliangDetailActivity extends XBasePageListActivity {

    /**
     * Start of the requested range as "yyyy-MM-dd HH:mm:ss". It is null after topUI(10), and bt_ok
     * refuses to reload while it is null.
     */
    String beginDate;
    TextView tv_today;
    TextView tv_yesterday;
    TextView tv_month;
    ImageView iv_tag1;
    ImageView iv_tag2;
    ImageView iv_tag3;
    View layout_sort;

    ImageView iv_today;
    ImageView iv_yesterday;
    ImageView iv_month;

    View layout_top_moreInfo;
    TextView tv_t1;
    TextView tv_t2;
    TextView tv_t3;
    TextView tv_t4;

    TextView tv_tag_t1;
    TextView tv_tag_t2;
    TextView tv_tag_t3;
    TextView tv_tag_t4;
    TextView tv_fxType;

    View layout_t1;
    View layout_t2;
    View layout_t3;
    View layout_t4;
    ViewGroup layout_cover1;


    TextView tv_startTime;
    TextView tv_startTimeX;
    TextView tv_endTime;
    TextView tv_endTimeX;
    /**
     * Date halves picked in the custom-range panel, as yyyy-MM-dd. Each stays null until its date
     * picker fires, and while null the matching time picker cannot build beginDate or endDate.
     */
    String time_custom_start;
    String time_custom_end;

    /**
     * Inclusive end of the requested range, in the same format as beginDate.
     */
    String endDate;
    /**
     * Suffixes appended to a yyyy-MM-dd day so each preset range covers the whole day; the leading
     * space separates date from time.
     */
    String time1 = " 00:00:00";
    String time2 = " 23:59:59";
    /**
     * Default custom times, kept with a leading space and without seconds; the pickers add ":00"
     * to the start and ":59" to the end.
     */
    String time_custom_startX = " 00:00";
    String time_custom_endX = " 23:59";
    /**
     * Grouping shown in tv_fxType. Only "按SKU" and "按款式" map to an itemType in updateOfPage, and
     * the adapter treats every value other than "按SKU" as the item view.
     */
    String fxTypeName = "按SKU";
    /**
     * Selections from the filter screen, sent with every request. The preset date buttons clear
     * it, and a filter result replaces it.
     */
    private List<FilterBean> filterList = new ArrayList<>();


    @Override
    public void initializeView() {
        setXTitleBar_CenterText("个人销量");
        setXTitleBar_RightText("筛选");
        setXTitleBar_RightTextColor(R.color.x_talvonia_color_4);


        // The header is inflated on its own and appended to layout_xHeaderbar at the end, so every
        // lookup below goes through topView rather than the page layout.
        View topView = api.getView(activity, R.layout.c_topbar_data_analysis_detail_gerenxiaoliang);

        tv_today = (TextView) topView.findViewById(R.id.tv_today);
        tv_yesterday = (TextView) topView.findViewById(R.id.tv_yesterday);
        tv_month = (TextView) topView.findViewById(R.id.tv_month);
        iv_tag1 = (ImageView) topView.findViewById(R.id.iv_tag1);
        iv_tag2 = (ImageView) topView.findViewById(R.id.iv_tag2);
        iv_tag3 = (ImageView) topView.findViewById(R.id.iv_tag3);
        layout_sort = topView.findViewById(R.id.layout_sort);
        layout_sort.setVisibility(View.VISIBLE);

        iv_today = (ImageView) topView.findViewById(R.id.iv_today);
        iv_yesterday = (ImageView) topView.findViewById(R.id.iv_yesterday);
        iv_month = (ImageView) topView.findViewById(R.id.iv_month);

        tv_t1 = (TextView) topView.findViewById(R.id.tv_t1);
        tv_t2 = (TextView) topView.findViewById(R.id.tv_t2);
        tv_t3 = (TextView) topView.findViewById(R.id.tv_t3);
        tv_t4 = (TextView) topView.findViewById(R.id.tv_t4);

        tv_tag_t1 = (TextView) topView.findViewById(R.id.tv_tag_t1);
        tv_tag_t2 = (TextView) topView.findViewById(R.id.tv_tag_t2);
        tv_tag_t3 = (TextView) topView.findViewById(R.id.tv_tag_t3);
        tv_tag_t4 = (TextView) topView.findViewById(R.id.tv_tag_t4);
        tv_fxType = (TextView) topView.findViewById(R.id.tv_fxType);
        tv_fxType.setVisibility(View.VISIBLE);
        tv_fxType.setText(fxTypeName);
        tv_fxType.setOnClickListener(this);

        layout_t1 = topView.findViewById(R.id.layout_t1);
        layout_t2 = topView.findViewById(R.id.layout_t2);
        layout_t3 = topView.findViewById(R.id.layout_t3);
        layout_t4 = topView.findViewById(R.id.layout_t4);
        layout_t2.setVisibility(View.VISIBLE);
        layout_t3.setVisibility(View.VISIBLE);


        layout_top_moreInfo = topView.findViewById(R.id.layout_top_moreInfo);

        TextView tv_tag = (TextView) topView.findViewById(R.id.tv_tag);
        TextView tv_tag1 = (TextView) topView.findViewById(R.id.tv_tag1);
        TextView tv_tag2 = (TextView) topView.findViewById(R.id.tv_tag2);
        TextView tv_tag3 = (TextView) topView.findViewById(R.id.tv_tag3);

        // Labels line up with the row values and sort fields: tag1 is saleCount, tag2 is
        // totalMoney, tag3 is giftNumber.
        tv_tag.setText("商品");
        tv_tag1.setText("销售量");
        tv_tag2.setText("销售额");
        tv_tag3.setText("赠品数");

        topView.findViewById(R.id.layout_tag1).setOnClickListener(this);
        topView.findViewById(R.id.layout_tag2).setOnClickListener(this);
        topView.findViewById(R.id.layout_tag3).setOnClickListener(this);

        tv_today.setOnClickListener(this);
        tv_yesterday.setOnClickListener(this);
        tv_month.setOnClickListener(this);
        layout_xHeaderbar.addView(topView);


        // Order matters. initCustomTime assigns layout_cover1, which topUI dereferences. topUI(0)
        // then sets beginDate and endDate to today's range.
        initCustomTime();
        topUI(0);



        // Draws the arrows for the default sort, saleCount descending.
        topSortBarUI();
    }


    @Override
    public void updateOfPage(int pageIndex) {
        showLoad(false);
        // Maps fxTypeName to itemType: "按SKU" gives "A001", "按款式" gives "A002", and any other
        // value, including null, leaves itemType null.
        String itemType = null;
        if(fxTypeName!=null){
            if(fxTypeName.equals("按SKU")){
                itemType = "A001";
            }else if(fxTypeName.equals("按款式")){
                itemType = "A002";
            }
        }

        // Every request parameter comes from the shared fields, so a change to sort, range, type
        // or filters takes effect on the next page fetch.
        apii.dataAnalysis_gerenxiaoliang_forGongHuoGuanLi(activity, pageIndex,"personItemsales", beginDate, endDate,itemType, orderSort, orderField, filterList, new XResponseListener<Response_Data_Analysis_gerenxiaoliang>() {
            @Override
            public void succeed(Response_Data_Analysis_gerenxiaoliang bean) {
                setSwipeRefreshLayoutIsRefreshing(false);
                hideLoad();

                // The server's page numbers replace the local ones. Page 1 (or 0) clears list
                // first, so a restart replaces the rows, while pages 2 and later append to them.
                PageIndex = bean.PageIndex;
                PageCount = bean.PageCount;
                if (PageIndex == 1 || PageIndex==0){ list.clear(); }

                // Totals are written only when the server sends them; otherwise the previous
                // totals stay on screen.
                Bean_TotalJson_gerenjixiao TotalJson = bean.TotalJson;
                if (TotalJson != null) {
                    tv_t1.setText(XNumberUtils.formatDoubleX(TotalJson.quantity));
                    tv_t2.setText(XNumberUtils.formatDoubleX(TotalJson.money));
                    tv_t3.setText(XNumberUtils.formatDoubleX(TotalJson.giftNumber));
                }


                List<Bean_DateJson_gerenjixiao> DateJson = bean.DateJson;
                if (DateJson != null) {
                    list.addAll(DateJson);
                }

                // One full refresh after the rows are appended; list is only cleared and added to
                // in place, never reassigned.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failed(int state, String errorMsg) {
                // On failure the list and totals are left as they were, and only the loading state
                // is reset and the message shown.
                setSwipeRefreshLayoutIsRefreshing(false);
                hideLoad();
                toast(errorMsg);
            }

        });
    }

    /**
     * Default sort is saleCount descending. These strings go to the server as they stand and also
     * decide which header arrow topSortBarUI draws.
     */
    String orderField = "saleCount";
    String orderSort = "desc";


    @Override
    public int getRecyclerViewDividerHeight() {
        return 0;
    }

    @Override
    public String getRecyclerViewDividerColor() {
        return null;
    }

    /**
     * Rows shared by the adapter callbacks and updateOfPage; positions in the callbacks index
     * straight into it.
     */
    List<Bean_DateJson_gerenjixiao> list = new ArrayList<>();


    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        // Only layout_name is listed as a clickable child, so it is the only id that onItemClick
        // handles here.
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_data_analysis_detial_gerenxiaoliang, new int[]{
                R.id.layout_name,//布局
        }, new X1BaseListener() {
            @Override
            public void viewHolder(X1BaseViewHolder holder, int position) {

                // 数据对象
                Bean_DateJson_gerenjixiao item = list.get(position);

                String skubarCode = item.skubarCode;//SKU码
                String itemCode = item.itemCode;//商品货号

                // In SKU mode a row shows specName and skubarCode; otherwise it shows itemName and
                // itemCode. A non-empty code is wrapped in brackets, so code 123 shows as [123].
                if ("按SKU".equals(fxTypeName)) {
                    holder.setTextView(R.id.tv_name, item.specName);
                    // Visibility is set in both branches because RecyclerView reuses holders; a
                    // GONE left over from an earlier row would otherwise hide a code that exists.
                    if (TextUtils.isEmpty(skubarCode)){
                        holder.getTextView(R.id.tv_sku).setVisibility(View.GONE);
                    }else{
                        holder.getTextView(R.id.tv_sku).setVisibility(View.VISIBLE);
                        holder.setTextView(R.id.tv_sku, "["+skubarCode+"]");
                    }
                } else {
                    holder.setTextView(R.id.tv_name, item.itemName);
                    if (TextUtils.isEmpty(itemCode)){
                        holder.getTextView(R.id.tv_sku).setVisibility(View.GONE);
                    }else{
                        holder.getTextView(R.id.tv_sku).setVisibility(View.VISIBLE);
                        holder.setTextView(R.id.tv_sku, "["+itemCode+"]");
                    }
                }


                // Column order matches the header labels: saleCount, totalMoney, giftNumber.
                holder.setTextView(R.id.tv_tag1, XNumberUtils.formatDoubleX(item.saleCount));
                holder.setTextView(R.id.tv_tag2, XNumberUtils.formatDoubleX(item.totalMoney));
                holder.setTextView(R.id.tv_tag3, XNumberUtils.formatDoubleX(item.giftNumber));
            }

            @Override
            public void onItemClick(X1BaseViewHolder holder, View v, int position) {

                // 数据对象
                Bean_DateJson_gerenjixiao item = list.get(position);

                switch (v.getId()) {

                    // Toasts the full name, using the same field the row shows for the current
                    // grouping.
                    case R.id.layout_name:
                        if ("按SKU".equals(fxTypeName)) {
                            toast(item.specName);
                        } else {
                            toast(item.itemName);
                        }
                        break;

                }
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder holder, View v, int position) {

            }
        });
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        // No extra ids are handed to the base class for clicks; the header and panel views
        // register this activity themselves.
        return new int[0];
    }


    private void initCustomTime() {
        // layout_cover1 comes from the page layout, not from topView. It receives the custom-range
        // panel, which fills it on a white background.
        layout_cover1 = (ViewGroup) getItemView(R.id.layout_cover1);
        View customView = api.getView(activity, R.layout.c_data_analysis_custom_time);
        customView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        customView.setBackgroundColor(Color.parseColor("#ffffff"));
        tv_startTime = (TextView) customView.findViewById(R.id.tv_startTime);
        tv_startTimeX = (TextView) customView.findViewById(R.id.tv_startTimeX);
        tv_endTime = (TextView) customView.findViewById(R.id.tv_endTime);
        tv_endTimeX = (TextView) customView.findViewById(R.id.tv_endTimeX);

        customView.findViewById(R.id.bt_ok).setOnClickListener(this);
        customView.findViewById(R.id.tv_startTime).setOnClickListener(this);
        customView.findViewById(R.id.tv_startTimeX).setOnClickListener(this);
        customView.findViewById(R.id.tv_endTime).setOnClickListener(this);
        customView.findViewById(R.id.tv_endTimeX).setOnClickListener(this);
        // Shows the default times before any picker is used; the time views only become visible
        // after a date is picked.
        tv_startTimeX.setText(time_custom_startX);
        tv_endTimeX.setText(time_custom_endX);

        layout_cover1.addView(customView);
    }


    /**
     * Only the column that matches orderField shows a direction arrow, and the other two reset to
     * the default icon. An orderField outside the three known names leaves every icon unchanged.
     */
    private void topSortBarUI() {

        // orderField: giftNumber = 赠品数, saleCount = 销售量, totalMoney = 销售额
        if (orderField.equals("giftNumber")) {
            iv_tag1.setImageResource(R.mipmap.desc_default);
            iv_tag2.setImageResource(R.mipmap.desc_default);
            if (orderSort.equals("desc")) {
                iv_tag3.setImageResource(R.mipmap.desc_desc);
            } else {
                iv_tag3.setImageResource(R.mipmap.desc_asc);
            }
        } else if (orderField.equals("saleCount")) {
            iv_tag2.setImageResource(R.mipmap.desc_default);
            iv_tag3.setImageResource(R.mipmap.desc_default);
            if (orderSort.equals("desc")) {
                iv_tag1.setImageResource(R.mipmap.desc_desc);
            } else {
                iv_tag1.setImageResource(R.mipmap.desc_asc);
            }
        } else if (orderField.equals("totalMoney")) {
            iv_tag1.setImageResource(R.mipmap.desc_default);
            iv_tag3.setImageResource(R.mipmap.desc_default);
            if (orderSort.equals("desc")) {
                iv_tag2.setImageResource(R.mipmap.desc_desc);
            } else {
                iv_tag2.setImageResource(R.mipmap.desc_asc);
            }
        }
    }


    /**
     * Highlights one preset and sets the range: 0 is today, 1 is yesterday, 2 is the current
     * month, and 10 or any other value selects nothing and sets both dates to null. Every case
     * hides layout_cover1 and shows the sort bar.
     */
    private void topUI(int type) {
        switch (type) {
            case 0:
                layout_sort.setVisibility(View.VISIBLE);
                layout_cover1.setVisibility(View.GONE);

                tv_today.setTextColor(getResources().getColor(R.color.talvonia_color_4));
                tv_yesterday.setTextColor(Color.parseColor("#666666"));
                tv_month.setTextColor(Color.parseColor("#666666"));
                iv_today.setBackgroundColor(getResources().getColor(R.color.talvonia_color_4));
                iv_yesterday.setBackgroundColor(Color.parseColor("#ffffff"));
                iv_month.setBackgroundColor(Color.parseColor("#ffffff"));


                String today = null;
                today = XDateUtils.getStringOfCurrent("yyyy-MM-dd");


                // For today's date string D, this gives "D 00:00:00" to "D 23:59:59".
                beginDate = today + time1;
                endDate = today + time2;
                break;
            case 1:
                layout_sort.setVisibility(View.VISIBLE);
                layout_cover1.setVisibility(View.GONE);
                tv_today.setTextColor(Color.parseColor("#666666"));
                tv_yesterday.setTextColor(getResources().getColor(R.color.talvonia_color_4));
                tv_month.setTextColor(Color.parseColor("#666666"));
                iv_today.setBackgroundColor(Color.parseColor("#ffffff"));
                iv_yesterday.setBackgroundColor(getResources().getColor(R.color.talvonia_color_4));
                iv_month.setBackgroundColor(Color.parseColor("#ffffff"));

                Date yesterdayDate = null;
                String yesterday = null;
                // Yesterday is the current date minus one day, formatted the same way, so the
                // range covers all of that day.
                yesterdayDate = XDateUtils.addDay(new Date(), -1);
                yesterday = XDateUtils.getStringOfDate(yesterdayDate, "yyyy-MM-dd");
                beginDate = yesterday + time1;
                endDate = yesterday + time2;
                break;
            case 2:
                layout_sort.setVisibility(View.VISIBLE);
                layout_cover1.setVisibility(View.GONE);
                tv_today.setTextColor(Color.parseColor("#666666"));
                tv_yesterday.setTextColor(Color.parseColor("#666666"));
                tv_month.setTextColor(getResources().getColor(R.color.talvonia_color_4));
                iv_today.setBackgroundColor(Color.parseColor("#ffffff"));
                iv_yesterday.setBackgroundColor(Color.parseColor("#ffffff"));
                iv_month.setBackgroundColor(getResources().getColor(R.color.talvonia_color_4));


                String firstDayOfMonth = null;
                String lastDayOfMonth = null;

                // The range runs from the first day of the current month at 00:00:00 to its last
                // day at 23:59:59.
                Date firstDay = XDateUtils.firstDayOfMonth(new Date());
                firstDayOfMonth = XDateUtils.getStringOfDate(firstDay, "yyyy-MM-dd");

                Date lastDay = XDateUtils.lastDayOfMonth(new Date());
                lastDayOfMonth = XDateUtils.getStringOfDate(lastDay, "yyyy-MM-dd");

                beginDate = firstDayOfMonth + time1;
                endDate = lastDayOfMonth + time2;
                break;
            case 10:
            default:
                layout_sort.setVisibility(View.VISIBLE);
                layout_cover1.setVisibility(View.GONE);
                tv_today.setTextColor(Color.parseColor("#666666"));
                tv_yesterday.setTextColor(Color.parseColor("#666666"));
                tv_month.setTextColor(Color.parseColor("#666666"));
                iv_today.setBackgroundColor(Color.parseColor("#ffffff"));
                iv_yesterday.setBackgroundColor(Color.parseColor("#ffffff"));
                iv_month.setBackgroundColor(Color.parseColor("#ffffff"));

                // Both ends are null. bt_ok rejects this state, but the filter path reloads with
                // it.
                beginDate = null;
                endDate = null;
                break;

        }
    }


    @Override
    public void onClick(View v) {
        // The base class sees the click first; the cases below react only to this page's ids.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_today://今天
                // Each preset clears filterList, so choices made earlier on the filter screen are
                // not sent with the preset range.
                filterList.clear();
                topUI(0);
                restartToGetFristPage();
                break;
            case R.id.tv_yesterday://昨天
                filterList.clear();
                topUI(1);
                restartToGetFristPage();
                break;
            case R.id.tv_month://本月
                filterList.clear();
                topUI(2);
                restartToGetFristPage();
                break;

            case R.id.layout_tag1:

                // Tapping the active column flips its direction, and tapping another column
                // switches to that field, descending. For example, saleCount/desc then tag1 gives
                // saleCount/asc, and tag2 then gives totalMoney/desc.
                if (orderField.equals("saleCount")) {//销售量
                    if (orderSort.equals("desc")) {
                        orderSort = "asc";
                    } else {
                        orderSort = "desc";
                    }
                } else {//默认
                    orderField = "saleCount";
                    orderSort = "desc";
                }

                // Arrows are redrawn before the reload, so the header matches the order the
                // request uses.
                topSortBarUI();
                restartToGetFristPage();

                break;
            case R.id.layout_tag2:
                if (orderField.equals("totalMoney")) {//销售额
                    if (orderSort.equals("desc")) {
                        orderSort = "asc";
                    } else {
                        orderSort = "desc";
                    }
                } else {//默认
                    orderField = "totalMoney";
                    orderSort = "desc";
                }

                topSortBarUI();
                restartToGetFristPage();

                break;
            case R.id.layout_tag3:
                if (orderField.equals("giftNumber")) {//赠品数
                    if (orderSort.equals("desc")) {
                        orderSort = "asc";
                    } else {
                        orderSort = "desc";
                    }
                } else {//默认
                    orderField = "giftNumber";
                    orderSort = "desc";
                }

                topSortBarUI();
                restartToGetFristPage();

                break;


            case R.id.x_titlebar_right_tv:
                // Opens the filter screen with the current selections. Its result comes back in
                // onActivityResult under request code 10000.
                startActivityForResult(FilterActivity.createIntent(activity, "guideItemSales", "report", filterList), 10000);
                break;


            case R.id.tv_startTime:
                api.showDatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // monthOfYear is zero-based, so 1 is added, and month and day are padded
                        // to two digits. For example, monthOfYear 2 and day 5 give "-03-05".
                        time_custom_start = year + "-" +
                                ((monthOfYear + 1 < 10) ? ("0" + (monthOfYear + 1)) : (monthOfYear + 1)) + "-" +
                                ((dayOfMonth < 10) ? ("0" + dayOfMonth) : dayOfMonth);
                        tv_startTime.setText(time_custom_start);
                        // The start time field appears only once a start date exists, because the
                        // time alone cannot form beginDate.
                        tv_startTimeX.setVisibility(View.VISIBLE);
                        // The date picker and time picker each rebuild beginDate from both halves.
                        // If the date was never picked, the time picker leaves beginDate null. For
                        // example, 2024-03-05 at 08:30 gives "2024-03-05 08:30:00".
                        beginDate = time_custom_start + time_custom_startX + ":00";
                    }
                });
                break;
            case R.id.tv_startTimeX:
                api.showTimePickerDialog(activity, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int hour, int minute) {
                        // Builds " HH:mm" with a leading space and zero padding. For example, hour
                        // 8 and minute 5 give " 08:05".
                        time_custom_startX = " " + ((hour < 10) ? ("0" + hour) : ("" + hour)) + ":" + ((minute < 10) ? ("0" + minute) : ("" + minute));
                        tv_startTimeX.setText(time_custom_startX);
                        beginDate = time_custom_start == null ? null : time_custom_start + time_custom_startX + ":00";
                    }
                });
                break;
            case R.id.tv_endTime:
                api.showDatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        time_custom_end = "" + year + "-" +
                                ((monthOfYear + 1 < 10) ? ("0" + (monthOfYear + 1)) : (monthOfYear + 1)) + "-" +
                                ((dayOfMonth < 10) ? ("0" + dayOfMonth) : dayOfMonth);
                        tv_endTime.setText(time_custom_end);
                        tv_endTimeX.setVisibility(View.VISIBLE);
                        // The end always takes ":59" seconds, so an end time of " 23:59" reaches
                        // 23:59:59.
                        endDate = time_custom_end + time_custom_endX + ":59";
                    }
                });
                break;
            case R.id.tv_endTimeX:
                api.showTimePickerDialog(activity, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int hour, int minute) {
                        time_custom_endX = " " + ((hour < 10) ? ("0" + hour) : ("" + hour)) + ":" + ((minute < 10) ? ("0" + minute) : ("" + minute));
                        tv_endTimeX.setText(time_custom_endX);
                        // As with the start, an end time rebuilds endDate only once an end date
                        // has been picked.
                        endDate = time_custom_end == null ? null : time_custom_end + time_custom_endX + ":59";
                    }
                });
                break;

            case R.id.bt_ok:
                // Both ends must be set before the panel closes and the list reloads.
                if (beginDate == null) {
                    toast("请选择开始时间");
                    return;
                } else if (endDate == null) {
                    toast("请选择结束时间");
                    return;
                }

                layout_sort.setVisibility(View.VISIBLE);
                layout_cover1.setVisibility(View.GONE);
                restartToGetFristPage();
                break;
            case R.id.tv_fxType:
                // Passes the current grouping to the picker. The chosen name comes back under
                // extra "0" with request code 200.
                api.startActivityForResultSerializable(activity, FxTypeSelectActivity.class, 200, fxTypeName);
                break;

        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled result returns before the intent is read.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case 200:
                // The new grouping changes both itemType in the request and the name fields each
                // row shows, so the list reloads.
                fxTypeName = intent.getStringExtra("0");
                tv_fxType.setText(fxTypeName);
                restartToGetFristPage();
                break;
            case 10000:
                String item = intent.getStringExtra("item");

                Gson gson = new Gson();
                // The filter screen returns its selections as JSON under "item". The result
                // replaces filterList entirely and is sent with later requests.
                filterList = gson.fromJson(item, new TypeToken<List<FilterBean>>() {
                }.getType());

                // Only the first item of the first "CreateDate" filter decides the date range
                for (FilterBean seachItem : filterList) {
                    // When no filter has typeCode "CreateDate", the loop finds nothing and the
                    // current date range stays as it is.
                    if (!"CreateDate".equals(seachItem.typeCode)) continue;

                    List<FilterItemBean> items = seachItem.items;
                    if (items == null) continue;
                    FilterItemBean iitem = items.get(0);

                    // The item's label picks the preset. Any other label goes to topUI(10), which
                    // clears beginDate and endDate.
                    if ("今天".equals(iitem.itemName)) {
                        topUI(0);
                    } else if ("昨天".equals(iitem.itemName)) {
                        topUI(1);
                    } else if ("本月".equals(iitem.itemName)) {
                        topUI(2);
                    } else {
                        topUI(10);
                    }
                    break;
                }
                // Reloads in every case, with the new filters and whatever range is now set.
                restartToGetFristPage();
                break;


        }
    }

}
