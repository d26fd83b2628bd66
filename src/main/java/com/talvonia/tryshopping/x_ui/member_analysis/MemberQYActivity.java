/*
 * Shows a paged list of member rows for a chosen time range, with three summary totals and two
 * sortable columns. initializeView builds the header tabs, the sort headers and the custom-time
 * panel, then selects the first range. updateOfPage sends the shared query fields to
 * apii.memberQY: beginDate, endDate, orderSort, orderField and filterList. It writes each result
 * page into list, which the adapter renders. Tab clicks, sort taps, the custom panel's OK button
 * and the filter screen's result each change those fields first and then call
 * restartToGetFristPage, so every reload uses the current state.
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
import com.talvonia.tryshopping.xsdkoperation.entity.member_fenxi.Bean_DateJson_memberQY;
import com.talvonia.tryshopping.xsdkoperation.entity.member_fenxi.Response_memberQY;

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
 * 会员权益有效期
 */
public class MemberQYActivity extends XBasePageListActivity {
    /**
     * tv_t1 to tv_t3 show the query-wide totals from each response; the tv_*Time views belong to
     * the custom-time panel.
     */
    TextView tv_today,tv_yesterday,tv_month,tv_t1,tv_t2,tv_t3,tv_startTime,tv_startTimeX,tv_endTime,tv_endTimeX;
    ImageView iv_xiaoliang,iv_xiaoshoue,iv_today,iv_yesterday,iv_month;
    ViewGroup layout_cover1;
    /**
     * Only ever "desc" or "asc"; it starts at "desc" and is toggled by the sort headers.
     */
    String orderSort="desc";
    /**
     * An empty string means no sort column; the only other values set are "totalCount" and
     * "totalMoney".
     */
    String orderField="";
    /**
     * Sent as "yyyy-MM-dd HH:mm:ss" strings; topUI's default branch sets both bounds to null.
     */
    String beginDate;
    String endDate;
    /**
     * Suffixes appended to date-only strings so that a range covers whole days.
     */
    String time1=" 00:00:00";
    String time2=" 23:59:59";
    /**
     * Custom dates stay null until a date is picked, and the time pickers check for this.
     */
    String time_custom_start,time_custom_end;
    /**
     * Stored as " HH:mm" with a leading space; the date handlers append ":00" for the start and
     * ":59" for the end.
     */
    String time_custom_startX=" 00:00";
    String time_custom_endX=" 23:59";
    /**
     * The adapter is built over this exact instance, so the code only clears and appends to it and
     * never reassigns it.
     */
    List<Bean_DateJson_memberQY> list=new ArrayList<>();
    /**
     * Replaced by the filter screen's result and cleared by the tab clicks; it is sent with every
     * request.
     */
    private List<FilterBean> filterList = new ArrayList<>();

    @Override
    public void initializeView() {
        setXTitleBar_CenterText("会员权益有效期");
        // The right-hand text is handled in onClick under x_titlebar_right_tv.
        setXTitleBar_RightText("筛选");setXTitleBar_RightTextColor(R.color.x_talvonia_color_4);

        View topView = api.getView(activity,R.layout.c_topbar_member_analysis_cz);
        tv_today = (TextView) topView.findViewById(R.id.tv_today);
        tv_yesterday = (TextView) topView.findViewById(R.id.tv_yesterday);
        tv_month = (TextView) topView.findViewById(R.id.tv_month);
        iv_xiaoliang = (ImageView) topView.findViewById(R.id.iv_xiaoliang);
        iv_xiaoshoue = (ImageView) topView.findViewById(R.id.iv_xiaoshoue);
        tv_t1 = (TextView) topView.findViewById(R.id.tv_t1);
        tv_t2 = (TextView) topView.findViewById(R.id.tv_t2);
        tv_t3 = (TextView) topView.findViewById(R.id.tv_t3);
        iv_today = (ImageView) topView.findViewById(R.id.iv_today);
        iv_yesterday = (ImageView) topView.findViewById(R.id.iv_yesterday);
        iv_month = (ImageView) topView.findViewById(R.id.iv_month);
        // These listeners are this activity, so every tap arrives in onClick and is dispatched by
        // view id.
        topView.findViewById(R.id.layout_xiaoliang).setOnClickListener(this);
        topView.findViewById(R.id.layout_xiaoshoue).setOnClickListener(this);
        tv_today.setOnClickListener(this);
        tv_yesterday.setOnClickListener(this);
        tv_month.setOnClickListener(this);
        layout_xHeaderbar.addView(topView);

        // Must run before topUI(0), because topUI calls setVisibility on layout_cover1 and only
        // initCustomTime assigns it.
        initCustomTime();
        topUI(0);
    }

    @Override
    public void updateOfPage(int pageIndex) {
        showLoad(false);
        // Every current query field is sent, so callers must update state before reloading.
        apii.memberQY(activity, pageIndex, beginDate, endDate, orderSort, orderField, filterList, new XResponseListener<Response_memberQY>() {
            @Override
            public void succeed(Response_memberQY response) {
                setSwipeRefreshLayoutIsRefreshing(false);
                hideLoad();

                // Stores the server's page position in the inherited PageIndex and PageCount
                // fields.
                PageIndex = response.PageIndex;
                PageCount = response.PageCount;
                // A page index of 0 or 1 counts as a first page, so a reload replaces the rows;
                // any later page appends to them.
                if (PageIndex == 0 || PageIndex == 1) {
                    list.clear();
                }
                // The totals describe the whole query, so each page simply overwrites them.
                tv_t1.setText(""+response.recordCount);
                tv_t2.setText(""+response.totalCount);
                tv_t3.setText(""+response.totalMoney);
                List<Bean_DateJson_memberQY> DateJson = response.DateJson;
                // A null DateJson leaves the rows unchanged, but the adapter is still notified.
                if (DateJson != null) {
                    list.addAll(DateJson);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failed(int tag, String desc) {
                // Stops both spinners so the screen does not stay in a loading state; the existing
                // rows are kept.
                setSwipeRefreshLayoutIsRefreshing(false);
                hideLoad();
                toast(desc);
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
        // Rows come from the shared list by position; item clicks and long clicks do nothing.
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_member_analysis_cz, null, new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder viewHolder, View v, int position) {
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder viewHolder, View v, int position) {
            }

            @Override
            public void viewHolder(X1BaseViewHolder viewHolder, int position) {
                Bean_DateJson_memberQY bean = list.get(position);
                // Each row shows the bean's time, its count as plain text, and its money formatted
                // by XNumberUtils.formatDouble.
                viewHolder.setTextView(R.id.tv_name, bean.time);
                viewHolder.setTextView(R.id.tv_tag1, ""+bean.totalCount);
                viewHolder.setTextView(R.id.tv_tag2, XNumberUtils.formatDouble(2,bean.totalMoney));
            }
        });
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        // Empty because the clickable views are wired by hand in initializeView and
        // initCustomTime.
        return new int[0];
    }

    private void initCustomTime(){
        // Fills layout_cover1 with the custom range panel at full size; topUI hides this cover
        // whenever a range is chosen.
        layout_cover1 = (ViewGroup) getItemView(R.id.layout_cover1);
        View view = api.getView(activity,R.layout.c_data_analysis_custom_time);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        view.setBackgroundColor(Color.parseColor("#ffffff"));
        tv_startTime = (TextView) view.findViewById(R.id.tv_startTime);
        tv_startTimeX = (TextView) view.findViewById(R.id.tv_startTimeX);
        tv_endTime = (TextView) view.findViewById(R.id.tv_endTime);
        tv_endTimeX = (TextView) view.findViewById(R.id.tv_endTimeX);
        view.findViewById(R.id.bt_ok).setOnClickListener(this);
        view.findViewById(R.id.tv_startTime).setOnClickListener(this);
        view.findViewById(R.id.tv_startTimeX).setOnClickListener(this);
        view.findViewById(R.id.tv_endTime).setOnClickListener(this);
        view.findViewById(R.id.tv_endTimeX).setOnClickListener(this);
        // The time labels start at the default start and end times, before any time is picked.
        tv_startTimeX.setText(time_custom_startX);
        tv_endTimeX.setText(time_custom_endX);
        layout_cover1.addView(view);
    }

    /**
     * Only the active sort column shows a direction arrow and the other resets to default; with
     * orderField empty, both show default.
     */
    private void topSortBarUI() {
        //排序箭头
        if (orderField.equals("totalMoney")) {
            if (orderSort.equals("desc")) {
                iv_xiaoshoue.setImageResource(R.mipmap.desc_desc);
            } else {
                iv_xiaoshoue.setImageResource(R.mipmap.desc_asc);
            }
            iv_xiaoliang.setImageResource(R.mipmap.desc_default);
        } else if (orderField.equals("totalCount")) {
            if (orderSort.equals("desc")) {
                iv_xiaoliang.setImageResource(R.mipmap.desc_desc);
            } else {
                iv_xiaoliang.setImageResource(R.mipmap.desc_asc);
            }
            iv_xiaoshoue.setImageResource(R.mipmap.desc_default);
        } else {
            iv_xiaoliang.setImageResource(R.mipmap.desc_default);
            iv_xiaoshoue.setImageResource(R.mipmap.desc_default);
        }
    }

    private void topUI(int index) {
        // Each case clears orderField, hides the cover and highlights at most one tab, so a new
        // range always starts unsorted.
        switch (index) {
            case 0:
                //近7天
                orderField="";
                layout_cover1.setVisibility(View.GONE);

                tv_today.setTextColor(getResources().getColor(R.color.talvonia_color_4));
                tv_yesterday.setTextColor(Color.parseColor("#666666"));
                tv_month.setTextColor(Color.parseColor("#666666"));
                iv_today.setBackgroundColor(getResources().getColor(R.color.talvonia_color_4));
                iv_yesterday.setBackgroundColor(Color.parseColor("#ffffff"));
                iv_month.setBackgroundColor(Color.parseColor("#ffffff"));

                // Index 0: if today is day D, the range runs from D-7 at 00:00:00 to D at
                // 23:59:59, eight calendar days in all.
                String today = XDateUtils.getStringOfCurrent("yyyy-MM-dd");
                Date pre7Day = XDateUtils.addDay(new Date(),-7);
                String pre7 = XDateUtils.getStringOfDate(pre7Day,"yyyy-MM-dd");
                beginDate=pre7+time1;
                endDate=today+time2;
                break;
            case 1:
                //近30天
                orderField="";
                layout_cover1.setVisibility(View.GONE);

                tv_today.setTextColor(Color.parseColor("#666666"));
                tv_yesterday.setTextColor(getResources().getColor(R.color.talvonia_color_4));
                tv_month.setTextColor(Color.parseColor("#666666"));
                iv_today.setBackgroundColor(Color.parseColor("#ffffff"));
                iv_yesterday.setBackgroundColor(getResources().getColor(R.color.talvonia_color_4));
                iv_month.setBackgroundColor(Color.parseColor("#ffffff"));

                // Index 1 works the same way with a 30-day offset, from D-30 at 00:00:00 to D at
                // 23:59:59.
                String today1 = XDateUtils.getStringOfCurrent("yyyy-MM-dd");
                Date pre30Date = XDateUtils.addDay(new Date(),-30);
                String pre30 = XDateUtils.getStringOfDate(pre30Date,"yyyy-MM-dd");
                beginDate=pre30+time1;
                endDate=today1+time2;

                break;
            case 2:
                //本月
                orderField = "";
                layout_cover1.setVisibility(View.GONE);

                tv_today.setTextColor(Color.parseColor("#666666"));
                tv_yesterday.setTextColor(Color.parseColor("#666666"));
                tv_month.setTextColor(getResources().getColor(R.color.talvonia_color_4));
                iv_today.setBackgroundColor(Color.parseColor("#ffffff"));
                iv_yesterday.setBackgroundColor(Color.parseColor("#ffffff"));
                iv_month.setBackgroundColor(getResources().getColor(R.color.talvonia_color_4));

                // 自动获取本月日期   开始和结束
                String firstDay = XDateUtils.getStringOfDate(XDateUtils.firstDayOfMonth(new Date()), "yyyy-MM-dd");
                String lastDay = XDateUtils.getStringOfDate(XDateUtils.lastDayOfMonth(new Date()), "yyyy-MM-dd");
                beginDate = firstDay+time1;
                endDate = lastDay+time2;
                break;
            default:
                // Any other index, such as the 10 passed from the filter result, removes every
                // highlight and sends null for both bounds.
                orderField="";
                layout_cover1.setVisibility(View.GONE);

                tv_today.setTextColor(Color.parseColor("#666666"));
                tv_yesterday.setTextColor(Color.parseColor("#666666"));
                tv_month.setTextColor(Color.parseColor("#666666"));
                iv_today.setBackgroundColor(Color.parseColor("#ffffff"));
                iv_yesterday.setBackgroundColor(Color.parseColor("#ffffff"));
                iv_month.setBackgroundColor(Color.parseColor("#ffffff"));
                beginDate=null;
                endDate=null;
                break;
        }

        // Redraws the arrows so they match the orderField that was just cleared; orderSort is left
        // as it was.
        topSortBarUI();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled filter screen changes nothing.
        if (resultCode != RESULT_OK) return;
        switch (requestCode){
            // 10000 is the request code used when the filter screen is opened from the title bar.
            case 10000:
                String json = data.getStringExtra("item");

                // The result is a JSON list of FilterBean that replaces the current filterList as
                // a whole.
                filterList = new Gson().fromJson(json, new TypeToken<List<FilterBean>>() {}.getType());
                for (FilterBean seachItem : filterList) {
                    // Only the first entry whose typeCode is "CreateDate" affects the date range;
                    // the break stops at it.
                    if (!"CreateDate".equals(seachItem.typeCode)) { continue; }

                    List<FilterItemBean> items = seachItem.items;
                    // An entry with null items is skipped, and the loop goes on to the next one.
                    if (items ==null) { continue; }

                    FilterItemBean iitem = items.get(0);
                    // Only the first item is compared: the listed name selects the month range,
                    // and any other name clears the tab range.
                    if ("本月".equals(iitem.itemName)) {
                        topUI(2);
                    } else  {
                        topUI(10);
                    }

                    break;
                }

                // Reloads in every case, even when no CreateDate entry was found and the range
                // stayed the same.
                restartToGetFristPage();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // The superclass sees the click first, for any ids it handles itself.
        super.onClick(v);
        switch (v.getId()){
            case R.id.x_titlebar_right_tv:
                // Passes the current filterList so the filter screen opens with the current
                // selection; the result returns to onActivityResult.
                startActivityForResult(FilterActivity.createIntent(activity, "guideMemberAnalysis", "report", filterList), 10000);
                break;
            case R.id.tv_today:
                topUI(0);
                // Clearing the filter after a tab is chosen keeps filter-screen choices from being
                // applied on top of the tab's range.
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

            case R.id.tv_startTime:
                api.showDatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view,int year,int month,int dayOfMonth) {
                        // The month is zero-based, so 1 is added and single digits are
                        // zero-padded: month 2 and day 5 give year+"-03-05".
                        time_custom_start=year+"-"+((month+1)>=10?((month+1)+""):("0"+(month+1)))+"-"+(dayOfMonth>=10?(dayOfMonth+""):("0"+dayOfMonth));
                        tv_startTime.setText(time_custom_start);
                        tv_startTimeX.setVisibility(View.VISIBLE);
                        // With the default start time " 00:00" this gives "... 00:00:00", so the
                        // date alone is enough to set a start bound.
                        beginDate=time_custom_start+time_custom_startX+":00";
                    }
                });
                break;
            case R.id.tv_startTimeX:
                api.showTimePickerDialog(activity, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view,int hourOfDay,int minute) {
                        // Pads hour and minute to two digits: hourOfDay 9 and minute 5 give "
                        // 09:05".
                        time_custom_startX=" "+((hourOfDay<10?("0"+""):"")+hourOfDay)+":"+(minute<10?("0"+minute):(minute+""));
                        tv_startTimeX.setText(time_custom_startX);
                        // The start bound is rebuilt only if a start date was already picked;
                        // otherwise it becomes null.
                        beginDate=time_custom_start==null?null:time_custom_start+time_custom_startX+":00";
                    }
                });
                break;
            case R.id.tv_endTime:
                api.showDatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view,int year,int month,int dayOfMonth) {
                        time_custom_end=year+"-"+((month+1)>=10?((month+1)+""):("0"+(month+1)))+"-"+(dayOfMonth>=10?(dayOfMonth+""):("0"+dayOfMonth));
                        tv_endTime.setText(time_custom_end);
                        tv_endTimeX.setVisibility(View.VISIBLE);
                        // The end seconds are ":59", so the default " 23:59" gives "23:59:59",
                        // matching time2.
                        endDate=time_custom_end+time_custom_endX+":59";
                    }
                });
                break;
            case R.id.tv_endTimeX:
                api.showTimePickerDialog(activity, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view,int hourOfDay,int minute) {
                        time_custom_endX=" "+((hourOfDay<10?("0"+""):"")+hourOfDay)+":"+(minute<10?("0"+minute):(minute+""));
                        tv_endTimeX.setText(time_custom_endX);
                        endDate=time_custom_end==null?null:time_custom_end+time_custom_endX+":59";
                    }
                });
                break;
            case R.id.bt_ok:
                // Either bound can still be null, for example after the default range; the panel
                // then stays open and no request is made.
                if(beginDate==null){
                    toast("请选择开始时间");
                    return;
                }
                if(endDate==null){
                    toast("请选择结束时间");
                    return;
                }
                layout_cover1.setVisibility(View.GONE);
                restartToGetFristPage();
                break;

            case R.id.layout_xiaoliang:
                // Tapping the active column flips its direction; tapping the other column switches
                // to it and starts at "desc".
                if (orderField.equals("totalCount")) {
                    if (orderSort.equals("desc")) {
                        orderSort = "asc";
                    } else {
                        orderSort = "desc";
                    }
                } else {
                    orderField = "totalCount";
                    orderSort = "desc";
                }
                // The arrows are updated before the reload so they show the order being requested.
                topSortBarUI();
                restartToGetFristPage();
                break;
            case R.id.layout_xiaoshoue:
                // Same toggle as the count column, applied to "totalMoney".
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
        }
    }



}
