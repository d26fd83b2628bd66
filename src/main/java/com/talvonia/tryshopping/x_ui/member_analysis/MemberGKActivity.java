/*
 * Shows a paged member summary: a header with two totals and three sortable columns, above a list
 * of rows with one time label each. The date range (beginDate/endDate), the sort field and
 * direction, and filterList are shared state. Header taps, the custom-time OK button and filter
 * results each change that state and then call restartToGetFristPage. updateOfPage sends the
 * current state to apii.memberGK and fills list from the response. initializeView must call
 * initCustomTime before topUI(0), because topUI uses layout_cover1, which initCustomTime assigns.
 */
package com.talvonia.tryshopping.x_ui.member_analysis;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Color;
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
import com.talvonia.tryshopping.xsdkoperation.entity.member_fenxi.Bean_DateJson_memberGK;
import com.talvonia.tryshopping.xsdkoperation.entity.member_fenxi.Response_memberGK;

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
 * 会员概况
 * 分成3部分：顶部、内容区、弹出视图
 */
public class MemberGKActivity extends XBasePageListActivity {
    /**
     * Header totals and the three preset range buttons. tv_today, tv_yesterday and tv_month select
     * the ranges handled by topUI cases 0, 1 and 2.
     */
    TextView tv_today, tv_yesterday, tv_month, tv_t1, tv_t2;
    ImageView iv_tag1, iv_tag2, iv_tag3, iv_today, iv_yesterday, iv_month;//头部排序图标+选中背景
    /**
     * Suffixes appended to "yyyy-MM-dd" strings so each preset range covers whole days, giving
     * "yyyy-MM-dd 00:00:00" through "yyyy-MM-dd 23:59:59".
     */
    String time1 = " 00:00:00", time2 = " 23:59:59";
    ViewGroup layout_cover1;
    TextView tv_startTime, tv_startTimeX, tv_endTime, tv_endTimeX;
    /**
     * Custom time parts keep a leading space (" HH:mm") so they can be appended straight to a
     * date. The date parts stay null until a date is picked.
     */
    String time_custom_startX = " 00:00", time_custom_endX = " 23:59", time_custom_start, time_custom_end;

    /**
     * An empty orderField means no column is sorted and all three sort icons show the default
     * image. orderSort holds either "desc" or "asc".
     */
    String orderField = "", orderSort = "desc";
    /**
     * The adapter is built on this same list instance, so rows are added and removed in place and
     * followed by notifyDataSetChanged.
     */
    List<Bean_DateJson_memberGK> list = new ArrayList<>();

    @Override
    public void initializeView() {
        setXTitleBar_CenterText("会员概况");
        setXTitleBar_RightText("筛选");
        setXTitleBar_RightTextColor(R.color.x_talvonia_color_4);

        // Inflates the header bar and binds its views. Each tappable view routes its clicks to
        // this activity's onClick.
        View headerView = api.getView(activity, R.layout.c_topbar_member_analysis_gk);
        tv_today = (TextView) headerView.findViewById(R.id.tv_today);
        tv_yesterday = (TextView) headerView.findViewById(R.id.tv_yesterday);
        tv_month = (TextView) headerView.findViewById(R.id.tv_month);
        tv_t1 = (TextView) headerView.findViewById(R.id.tv_t1);
        tv_t2 = (TextView) headerView.findViewById(R.id.tv_t2);
        iv_tag1 = (ImageView) headerView.findViewById(R.id.iv_tag1);
        iv_tag2 = (ImageView) headerView.findViewById(R.id.iv_tag2);
        iv_tag3 = (ImageView) headerView.findViewById(R.id.iv_tag3);
        iv_today = (ImageView) headerView.findViewById(R.id.iv_today);
        iv_yesterday = (ImageView) headerView.findViewById(R.id.iv_yesterday);
        iv_month = (ImageView) headerView.findViewById(R.id.iv_month);

        headerView.findViewById(R.id.layout_tag1).setOnClickListener(this);
        headerView.findViewById(R.id.layout_tag2).setOnClickListener(this);
        headerView.findViewById(R.id.layout_tag3).setOnClickListener(this);
        tv_today.setOnClickListener(this);
        tv_yesterday.setOnClickListener(this);
        tv_month.setOnClickListener(this);

        layout_xHeaderbar.addView(headerView);

        initCustomTime();

        // Starts in the seven-day state with no sort field before any page is requested.
        topUI(0);
    }

    @Override
    public void updateOfPage(final int currentPage) {
        showLoad(false);
        // Sends the current range, sort and filters. beginDate and endDate are null after topUI's
        // default case.
        apii.memberGK(activity, currentPage, beginDate, endDate, orderSort, orderField, filterList, new XResponseListener<Response_memberGK>() {
            @Override
            public void succeed(Response_memberGK response) {
                setSwipeRefreshLayoutIsRefreshing(false);
                hideLoad();

                // The server's page index decides what happens to the list: page 0 or 1 replaces
                // the accumulated rows, while later pages append to them.
                PageIndex = response.PageIndex;
                PageCount = response.PageCount;
                if (PageIndex == 0 || PageIndex == 1) list.clear();


                // The header totals are overwritten with the values from each page's response.
                tv_t1.setText(response.totalCount + "");
                tv_t2.setText(response.countNewAll + "");
                List<Bean_DateJson_memberGK> DateJson = response.DateJson;
                // A null DateJson adds nothing, but the adapter is still notified, so a cleared
                // first page shows as empty.
                if (DateJson != null) list.addAll(DateJson);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failed(int errorCode, String errorMsg) {
                // On failure the existing rows stay in place; only the loading state is reset and
                // the message is shown.
                hideLoad();
                setSwipeRefreshLayoutIsRefreshing(false);
                toast(errorMsg);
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
        // Each position indexes list directly. Column tv_tag1 shows countNew, tv_tag2
        // memberSaleCount and tv_tag3 totalMoney, in the same order as the header sort tags.
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_member_analysis_gk, null, new X1BaseListener() {
            @Override
            public void viewHolder(X1BaseViewHolder holder, int position) {
                Bean_DateJson_memberGK item = list.get(position);

                holder.setTextView(R.id.tv_name, item.time);
                holder.setTextView(R.id.tv_tag1, item.countNew + "");
                holder.setTextView(R.id.tv_tag2, item.memberSaleCount + "");
                holder.setTextView(R.id.tv_tag3, XNumberUtils.formatDouble(2, item.totalMoney));
            }

            @Override
            public void onItemClick(X1BaseViewHolder holder, View view, int position) {
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder holder, View view, int position) {
            }
        });
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        // Returns no ids, because every click listener is attached by hand in initializeView and
        // initCustomTime.
        return new int[]{};
    }


    /**
     * 自定义时间弹出视图
     */
    private void initCustomTime() {
        // Builds the custom start/end picker panel inside layout_cover1. topUI, and the OK button
        // after its checks, hide the cover.
        layout_cover1 = (ViewGroup) getItemView(R.id.layout_cover1);
        View children = api.getView(activity, R.layout.c_data_analysis_custom_time);
        // The picker panel fills the cover.
        children.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));


        children.setBackgroundColor(Color.parseColor("#ffffff"));
        tv_startTime = (TextView) children.findViewById(R.id.tv_startTime);
        tv_startTimeX = (TextView) children.findViewById(R.id.tv_startTimeX);
        tv_endTime = (TextView) children.findViewById(R.id.tv_endTime);
        tv_endTimeX = (TextView) children.findViewById(R.id.tv_endTimeX);

        // The OK button and the four date/time fields all route to onClick.
        children.findViewById(R.id.bt_ok).setOnClickListener(this);
        children.findViewById(R.id.tv_startTime).setOnClickListener(this);
        children.findViewById(R.id.tv_startTimeX).setOnClickListener(this);
        children.findViewById(R.id.tv_endTime).setOnClickListener(this);
        children.findViewById(R.id.tv_endTimeX).setOnClickListener(this);

        // The time fields start at " 00:00" and " 23:59", matching the initial values of the
        // custom time parts.
        tv_startTimeX.setText(time_custom_startX);
        tv_endTimeX.setText(time_custom_endX);

        layout_cover1.addView(children);
    }


    /**
     * Maps orderField to its icon: countNew to iv_tag1, memberSaleCount to iv_tag2 and totalMoney
     * to iv_tag3. The matching icon shows the current direction and the other two show the default
     * image. Any other value, including "", resets all three.
     */
    private void topSortBarUI() {
        if (orderField.equals("totalMoney")) {
            iv_tag1.setImageResource(R.mipmap.desc_default);
            iv_tag2.setImageResource(R.mipmap.desc_default);
            if (orderSort.equals("desc")) {
                iv_tag3.setImageResource(R.mipmap.desc_desc);
            } else {
                iv_tag3.setImageResource(R.mipmap.desc_asc);
            }
        } else if (orderField.equals("countNew")) {
            iv_tag2.setImageResource(R.mipmap.desc_default);
            iv_tag3.setImageResource(R.mipmap.desc_default);
            if (orderSort.equals("desc")) {
                iv_tag1.setImageResource(R.mipmap.desc_desc);
            } else {
                iv_tag1.setImageResource(R.mipmap.desc_asc);
            }
        } else if (orderField.equals("memberSaleCount")) {
            iv_tag1.setImageResource(R.mipmap.desc_default);
            iv_tag3.setImageResource(R.mipmap.desc_default);
            if (orderSort.equals("desc")) {
                iv_tag2.setImageResource(R.mipmap.desc_desc);
            } else {
                iv_tag2.setImageResource(R.mipmap.desc_asc);
            }
        } else {
            iv_tag1.setImageResource(R.mipmap.desc_default);
            iv_tag2.setImageResource(R.mipmap.desc_default);
            iv_tag3.setImageResource(R.mipmap.desc_default);
        }
    }


    /**
     * Either null or a "yyyy-MM-dd HH:mm:ss" string, built by topUI or by the picker callbacks in
     * onClick.
     */
    String beginDate;
    String endDate;

    /**
     * 切换不同的状态时的显示
     *
     * @param status0_1_2_3 0：最近七天，1：最近30天，2：本月，其他：清空时间
     */
    private void topUI(int status0_1_2_3) {
        // Each case clears orderField, so choosing a range drops the current sort column while
        // orderSort keeps its last value. Each case also hides the custom picker cover. The call
        // to topSortBarUI at the end then shows all three sort icons as default.
        switch (status0_1_2_3) {
            case 0://最近七天
                orderField = "";
                layout_cover1.setVisibility(View.GONE);

                tv_today.setTextColor(getResources().getColor(R.color.talvonia_color_4));
                tv_yesterday.setTextColor(Color.parseColor("#666666"));
                tv_month.setTextColor(Color.parseColor("#666666"));
                iv_today.setBackgroundColor(getResources().getColor(R.color.talvonia_color_4));
                iv_yesterday.setBackgroundColor(Color.parseColor("#ffffff"));
                iv_month.setBackgroundColor(Color.parseColor("#ffffff"));
                String today = XDateUtils.getStringOfCurrent("yyyy-MM-dd");
                // The start date is seven days before now and the end date is today. If today is
                // day 10 of a month, the range runs from day 3 00:00:00 to day 10 23:59:59, which
                // is eight calendar dates.
                Date preDay = XDateUtils.addDay(new Date(), -7);
                String preDayString = XDateUtils.getStringOfDate(preDay, "yyyy-MM-dd");
                beginDate = preDayString + time1;
                endDate = today + time2;
                break;
            case 1://最近30天
                orderField = "";
                layout_cover1.setVisibility(View.GONE);

                tv_today.setTextColor(Color.parseColor("#666666"));
                tv_yesterday.setTextColor(getResources().getColor(R.color.talvonia_color_4));
                tv_month.setTextColor(Color.parseColor("#666666"));
                iv_today.setBackgroundColor(Color.parseColor("#ffffff"));
                iv_yesterday.setBackgroundColor(getResources().getColor(R.color.talvonia_color_4));
                iv_month.setBackgroundColor(Color.parseColor("#ffffff"));
                String today1 = XDateUtils.getStringOfCurrent("yyyy-MM-dd");
                // Same pattern as case 0, but 30 days back, so 31 calendar dates counting today.
                Date pre30Date = XDateUtils.addDay(new Date(), -30);
                String pre30 = XDateUtils.getStringOfDate(pre30Date, "yyyy-MM-dd");
                beginDate = pre30 + time1;
                endDate = today1 + time2;
                break;
            case 2://本月
                orderField = "";
                layout_cover1.setVisibility(View.GONE);

                tv_today.setTextColor(Color.parseColor("#666666"));
                tv_yesterday.setTextColor(Color.parseColor("#666666"));
                tv_month.setTextColor(getResources().getColor(R.color.talvonia_color_4));
                iv_today.setBackgroundColor(Color.parseColor("#ffffff"));
                iv_yesterday.setBackgroundColor(Color.parseColor("#ffffff"));
                iv_month.setBackgroundColor(getResources().getColor(R.color.talvonia_color_4));
                // Covers the whole current month, including the days after today.
                String start = XDateUtils.getStringOfDate(XDateUtils.firstDayOfMonth(new Date()), "yyyy-MM-dd");
                String end = XDateUtils.getStringOfDate(XDateUtils.lastDayOfMonth(new Date()), "yyyy-MM-dd");
                beginDate = start + time1;
                endDate = end + time2;

                break;
            default://清空时间
                orderField = "";
                layout_cover1.setVisibility(View.GONE);

                tv_today.setTextColor(Color.parseColor("#666666"));
                tv_yesterday.setTextColor(Color.parseColor("#666666"));
                tv_month.setTextColor(Color.parseColor("#666666"));
                iv_today.setBackgroundColor(Color.parseColor("#ffffff"));
                iv_yesterday.setBackgroundColor(Color.parseColor("#ffffff"));
                iv_month.setBackgroundColor(Color.parseColor("#ffffff"));
                // Null bounds mean the request carries no date range.
                beginDate = null;
                endDate = null;
                break;
        }

        topSortBarUI();
    }

    private List<FilterBean> filterList = new ArrayList<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled filter screen leaves filterList and the date state unchanged and triggers no
        // reload.
        if (resultCode != RESULT_OK) return;
        // 10000 is the request code used when the filter screen is launched from the title bar.
        if (requestCode == 10000) {
            String itemString = data.getStringExtra("item");
            Gson gson = new Gson();
            java.lang.reflect.Type t = new TypeToken<List<FilterBean>>() {
            }.getType();
            // Replaces filterList with the JSON list returned in the "item" extra, so the next
            // filter launch starts from these selections.
            filterList = gson.fromJson(itemString, t);
            /**
             * 截留“创建时间”类型，按其选项切换时间状态
             */
            for (FilterBean seachItem : filterList) {
                if (!"CreateDate".equals(seachItem.typeCode)) continue;
                List<FilterItemBean> items = seachItem.items;
                if (items == null) continue;
                FilterItemBean iitem = items.get(0);
                if ("本月".equals(iitem.itemName)) {
                    topUI(2);
                } else {
                    topUI(10);
                }
                break;
            }
            restartToGetFristPage();
            return;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Each preset clears filterList before reloading, so earlier filter selections are not
            // combined with the new preset.
            case R.id.tv_today://最近七天
                topUI(0);
                filterList.clear();
                restartToGetFristPage();
                break;
            case R.id.tv_yesterday:
                topUI(1);
                filterList.clear();
                restartToGetFristPage();
                break;
            case R.id.tv_month:
                topUI(2);
                filterList.clear();
                restartToGetFristPage();
                break;
            case R.id.bt_ok://确定自定义时间
                // Only null bounds are rejected. A bound left over from a preset is still non-null
                // and passes these checks.
                if (beginDate == null) {
                    toast("请选择开始时间");
                    return;
                }
                if (endDate == null) {
                    toast("请选择结束时间");
                    return;
                }

                layout_cover1.setVisibility(View.GONE);
                restartToGetFristPage();
                break;
            case R.id.tv_startTime:
                api.showDatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                        // DatePicker months are zero-based, so 1 is added, and month and day are
                        // zero-padded. For example, month 0 and day 5 give "-01-05". The start
                        // bound gets ":00" seconds.
                        time_custom_start = year + "-" + ((month + 1 < 10) ? ("0" + (month + 1)) : (month + 1)) + "-" + ((dayOfMonth < 10) ? ("0" + dayOfMonth) : dayOfMonth);
                        tv_startTime.setText(time_custom_start);
                        tv_startTimeX.setVisibility(View.VISIBLE);
                        beginDate = time_custom_start + time_custom_startX + ":" + "00";
                    }
                });
                break;
            case R.id.tv_startTimeX:
                api.showTimePickerDialog(activity, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
                        // Formats the time as " HH:mm", so hour 9 and minute 5 give " 09:05". If
                        // no start date has been picked yet, beginDate becomes null, and the OK
                        // button then asks for a start time.
                        time_custom_startX = " " + (hourOfDay < 10 ? ("0" + hourOfDay) : ("" + hourOfDay)) + ":" + ((minute < 10) ? ("0" + minute) : ("" + minute));
                        tv_startTimeX.setText(time_custom_startX);
                        beginDate = time_custom_start == null ? null : time_custom_start + time_custom_startX + ":" + "00";
                    }
                });
                break;
            case R.id.tv_endTime:
                api.showDatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                        time_custom_end = year + "-" + ((month + 1 < 10) ? ("0" + (month + 1)) : (month + 1)) + "-" + ((dayOfMonth < 10) ? ("0" + dayOfMonth) : dayOfMonth);
                        tv_endTime.setText(time_custom_end);
                        tv_endTimeX.setVisibility(View.VISIBLE);

                        // The end bound gets ":59" seconds so the chosen minute is included; "
                        // 23:59" becomes "... 23:59:59".
                        endDate = time_custom_end + time_custom_endX + ":" + "59";

                    }
                });
                break;
            case R.id.tv_endTimeX:
                api.showTimePickerDialog(activity, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
                        time_custom_endX = " " + (hourOfDay < 10 ? ("0" + hourOfDay) : ("" + hourOfDay)) + ":" + ((minute < 10) ? ("0" + minute) : ("" + minute));
                        tv_endTimeX.setText(time_custom_endX);

                        // As with the start time, an end time picked before any end date sets
                        // endDate to null.
                        endDate = time_custom_end == null ? null : time_custom_end + time_custom_endX + ":" + "59";
                    }
                });
                break;

            // Tapping the column that is already sorted flips the direction. Tapping another
            // column switches to it with "desc". So countNew desc becomes asc on a second tap, and
            // then desc again on a third.
            case R.id.layout_tag1://排序-新增会员
                if (orderField.equals("countNew")) {
                    if (orderSort.equals("desc")) {
                        orderSort = "asc";
                    } else {
                        orderSort = "desc";
                    }
                } else {
                    orderField = "countNew";
                    orderSort = "desc";
                }
                // Updates the icons first, then reloads from the first page with the new sort.
                topSortBarUI();
                restartToGetFristPage();
                break;
            case R.id.layout_tag2:
                if (orderField.equals("memberSaleCount")) {
                    if (orderSort.equals("desc")) {
                        orderSort = "asc";
                    } else {
                        orderSort = "desc";
                    }
                } else {
                    orderField = "memberSaleCount";
                    orderSort = "desc";
                }
                topSortBarUI();
                restartToGetFristPage();
                break;
            case R.id.layout_tag3:
                if (orderField.equals("totalMoney")) {
                    if (orderSort.equals("desc")) {
                        orderSort = "asc";
                    } else {
                        orderSort = "desc";
                    }
                } else {
                    orderField = "totalMoney";
                    orderSort = "desc";
                }
                topSortBarUI();
                restartToGetFristPage();
                break;
            case R.id.x_titlebar_right_tv://筛选
                // Opens the filter screen with the current filterList; its result arrives in
                // onActivityResult with request code 10000.
                startActivityForResult(FilterActivity.createIntent(activity, "guideMemberAnalysis", "report", filterList), 10000);
                break;
        }
    }
}
