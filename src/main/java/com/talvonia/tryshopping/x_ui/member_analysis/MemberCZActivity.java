/*
 * Shows a paged report of member stored-value records for a date range, with summary totals in a
 * header, sortable columns and an extra filter screen. initializeView builds the header and
 * custom-time panel and then selects the 7-day range; each later action (range tab, sort toggle,
 * custom-time confirm, filter result) first rewrites the shared fields beginDate, endDate,
 * orderField, orderSort or filterList and then calls restartToGetFristPage. updateOfPage reads
 * those fields on every request, so they must be set before any reload. Each response either
 * replaces or extends the list that the adapter renders.
 */
package com.talvonia.tryshopping.x_ui.member_analysis;

import android.app.Activity;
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
import com.talvonia.tryshopping.xsdkoperation.entity.member_fenxi.Bean_DateJson_memberCZ;
import com.talvonia.tryshopping.xsdkoperation.entity.member_fenxi.Response_memberCZ;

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
 * Paging, swipe-refresh and the list host come from XBasePageListActivity; this class supplies the
 * request, the adapter and the header controls.
 */
public class MemberCZActivity extends XBasePageListActivity {

    /**
     * initCustomTime must run before topUI(0), because topUI hides layout_cover1 and that field
     * stays null until initCustomTime assigns it.
     */
    @Override
    public void initializeView() {
        setXTitleBar_CenterText("会员储值");
        setXTitleBar_RightText("筛选");
        setXTitleBar_RightTextColor(R.color.x_talvonia_color_4);

        // The header view holds the three range tabs with their underline images, the summary text
        // views and the two sort columns with their arrow images.
        View topView= api.getView(activity, R.layout.c_topbar_member_analysis_cz);
        tv_today=(TextView)topView.findViewById(R.id.tv_today);
        tv_yesterday=(TextView)topView.findViewById(R.id.tv_yesterday);
        tv_month=(TextView)topView.findViewById(R.id.tv_month);
        iv_xiaoliang=(ImageView)topView.findViewById(R.id.iv_xiaoliang);
        iv_xiaoshoue=(ImageView)topView.findViewById(R.id.iv_xiaoshoue);

        tv_t1=(TextView)topView.findViewById(R.id.tv_t1);
        tv_t2=(TextView)topView.findViewById(R.id.tv_t2);
        tv_t3=(TextView)topView.findViewById(R.id.tv_t3);

        iv_today=(ImageView)topView.findViewById(R.id.iv_today);
        iv_yesterday=(ImageView)topView.findViewById(R.id.iv_yesterday);
        iv_month=(ImageView)topView.findViewById(R.id.iv_month);

        // Clicks are routed to this activity's onClick, which tells the views apart by id.
        topView.findViewById(R.id.layout_xiaoliang).setOnClickListener(this);
        topView.findViewById(R.id.layout_xiaoshoue).setOnClickListener(this);

        tv_today.setOnClickListener(this);
        tv_yesterday.setOnClickListener(this);
        tv_month.setOnClickListener(this);

        // The header goes into layout_xHeaderbar, so it stays outside the scrolling list instead
        // of being a list header row.
        layout_xHeaderbar.addView(topView);

        initCustomTime();

        // Index 0 sets the default range (last 7 days) and resets the sort arrows; no request is
        // made here.
        topUI(0);
    }

    /**
     * An empty orderField means no sort column is active, and topSortBarUI then shows both arrows
     * in the default state.
     */
    String orderField = "";
    String orderSort = "desc";
    String beginDate;
    String endDate;
    /**
     * Appended to a yyyy-MM-dd day so the range covers whole days: begin at the first second, end
     * at the last.
     */
    String time1 = " 00:00:00";
    String time2 = " 23:59:59";

    /**
     * Sends the current range, sort, filters and requested page in one call; no argument is
     * checked here, and in the filter-driven case both dates are null.
     */
    @Override
    public void updateOfPage(int pageIndexToLoad) {
        showLoad(false);
        apii.memberCZ(activity,
                pageIndexToLoad,
                beginDate,
                endDate,
                orderSort,
                orderField,
                filterList,
                new XResponseListener<Response_memberCZ>() {
                    @Override
                    public void succeed(Response_memberCZ response) {
                        setSwipeRefreshLayoutIsRefreshing(false);
                        hideLoad();

                        // Stores the server's paging position and page count so the base class can
                        // decide whether another page can load.
                        PageIndex = response.PageIndex;
                        PageCount = response.PageCount;

                        // Page 0 or 1 starts a fresh result set and replaces the rows; any later
                        // page is appended after the rows already shown.
                        if (PageIndex == 0 || PageIndex == 1) {
                            list.clear();
                        }

                        // The summary totals are rewritten on every page, so the header always
                        // shows the values from the latest response.
                        tv_t1.setText("" + response.recordCount);
                        tv_t2.setText("" + response.totalCount);
                        tv_t3.setText("" + response.totalMoney);

                        // A null DateJson adds no rows, but the list was still cleared above for a
                        // first page, so an empty first page shows an empty list.
                        List<Bean_DateJson_memberCZ> DateJson = response.DateJson;
                        if (DateJson != null)
                            list.addAll(DateJson);

                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void failed(int code, String desc) {
                        // On failure the rows from earlier pages stay in place; only the spinners
                        // are stopped and the server's message is shown.
                        setSwipeRefreshLayoutIsRefreshing(false);
                        hideLoad();

                        toast(desc);
                    }
                });
    }

    /**
     * tv_t1, tv_t2 and tv_t3 show the response's recordCount, totalCount and totalMoney, and are
     * filled in the success callback.
     */
    TextView tv_t1;
    TextView tv_t2;
    TextView tv_t3;
    TextView tv_today;
    TextView tv_yesterday;
    TextView tv_month;

    ImageView iv_xiaoliang;
    ImageView iv_xiaoshoue;

    ImageView iv_today;
    ImageView iv_yesterday;
    ImageView iv_month;

    /**
     * A height of 0 draws no divider between rows.
     */
    @Override
    public int getRecyclerViewDividerHeight() {
        return 0;
    }

    @Override
    public String getRecyclerViewDividerColor() {
        return null;
    }

    /**
     * One list serves both as the adapter's data and as the store that updateOfPage clears or
     * extends, so the adapter always sees the current rows.
     */
    List<Bean_DateJson_memberCZ> list = new ArrayList();

    /**
     * Returns no ids because every click listener is set by hand in initializeView and
     * initCustomTime.
     */
    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[0];
    }

    /**
     * No header layout is given (null); the header sits in layout_xHeaderbar instead.
     */
    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        RecyclerView.Adapter ad = new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_member_analysis_cz, null, new X1BaseListener() {
            @Override
            public void viewHolder(X1BaseViewHolder holder, int position) {
                // Each row shows the record's time text, its count and its money.
                Bean_DateJson_memberCZ item = list.get(position);

                holder.setTextView(R.id.tv_name, item.time);
                holder.setTextView(R.id.tv_tag1, item.totalCount + "");
                // Money is formatted with 2 decimal places, while the count is printed as it is.
                holder.setTextView(R.id.tv_tag2, XNumberUtils.formatDouble(2, item.totalMoney));
            }

            @Override
            public void onItemClick(X1BaseViewHolder holder, View v, int position) {

            }

            @Override
            public void onItemLongClick(X1BaseViewHolder holder, View v, int position) {

            }
        });

        return ad;
    }

    /**
     * layout_cover1 holds the custom start and end date/time panel; topUI and bt_ok hide it.
     */
    ViewGroup layout_cover1;
    TextView tv_startTime;
    TextView tv_startTimeX;
    TextView tv_endTime;
    TextView tv_endTimeX;

    /**
     * Builds the custom-time panel once and attaches it to layout_cover1; tapping a field opens a
     * date or time picker, whose result onClick writes into beginDate or endDate.
     */
    private void initCustomTime() {
        layout_cover1 = (ViewGroup) getItemView(R.id.layout_cover1);

        View datePickView = api.getView(activity, R.layout.c_data_analysis_custom_time);
        // The custom-time panel fills layout_cover1.
        datePickView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        datePickView.setBackgroundColor(Color.parseColor("#ffffff"));

        tv_startTime = (TextView) datePickView.findViewById(R.id.tv_startTime);
        tv_startTimeX = (TextView) datePickView.findViewById(R.id.tv_startTimeX);
        tv_endTime = (TextView) datePickView.findViewById(R.id.tv_endTime);
        tv_endTimeX = (TextView) datePickView.findViewById(R.id.tv_endTimeX);

        datePickView.findViewById(R.id.bt_ok).setOnClickListener(this);
        datePickView.findViewById(R.id.tv_startTime).setOnClickListener(this);
        datePickView.findViewById(R.id.tv_startTimeX).setOnClickListener(this);
        datePickView.findViewById(R.id.tv_endTime).setOnClickListener(this);
        datePickView.findViewById(R.id.tv_endTimeX).setOnClickListener(this);

        // The time labels start at the defaults " 00:00" and " 23:59" until a time is picked.
        tv_startTimeX.setText(time_custom_startX);
        tv_endTimeX.setText(time_custom_endX);

        layout_cover1.addView(datePickView);
    }

    /**
     * time_custom_start and time_custom_end hold a yyyy-MM-dd day and stay null until a date is
     * picked. The X fields hold a " HH:mm" suffix that is joined to the day when beginDate or
     * endDate is built.
     */
    String time_custom_start;
    String time_custom_startX = " 00:00";
    String time_custom_end;
    String time_custom_endX = " 23:59";

    /**
     * Shows the direction arrow for the active sort column and resets the other column's arrow to
     * default. With no active column, both arrows are reset.
     */
    private void topSortBarUI() {
        if (orderField.equals("totalMoney")) {//销售额
            if (orderSort.equals("desc")) {
                iv_xiaoshoue.setImageResource(R.mipmap.desc_desc);
            } else {
                iv_xiaoshoue.setImageResource(R.mipmap.desc_asc);
            }

            iv_xiaoliang.setImageResource(R.mipmap.desc_default);
        } else if (orderField.equals("totalCount")) {//销量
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

    /**
     * Selects a range tab: it highlights that tab's text and underline, greys out the others and
     * sets beginDate/endDate. Any index other than 0–2 highlights no tab and clears both dates.
     * Every branch also clears orderField and hides the custom panel.
     */
    private void topUI(int index) {
        switch (index) {
            case 0://近7天
                orderField = "";
                layout_cover1.setVisibility(View.GONE);

                tv_today.setTextColor(getResources().getColor(R.color.talvonia_color_4));
                tv_yesterday.setTextColor(Color.parseColor("#666666"));
                tv_month.setTextColor(Color.parseColor("#666666"));

                iv_today.setBackgroundColor(getResources().getColor(R.color.talvonia_color_4));
                iv_yesterday.setBackgroundColor(Color.parseColor("#ffffff"));
                iv_month.setBackgroundColor(Color.parseColor("#ffffff"));

                // Example: if today is day 10 of a month, the range runs from day 3 00:00:00 to
                // day 10 23:59:59, so both end days are included.
                String today7 = XDateUtils.getStringOfCurrent("yyyy-MM-dd");
                Date date7 = XDateUtils.addDay(new Date(), -7);
                String today7s = XDateUtils.getStringOfDate(date7, "yyyy-MM-dd");

                // The time1/time2 suffixes turn the two day strings into full-day timestamps.
                beginDate = today7s + time1;
                endDate = today7 + time2;
                break;
            case 1://近30天
                orderField = "";
                layout_cover1.setVisibility(View.GONE);

                tv_today.setTextColor(Color.parseColor("#666666"));
                tv_yesterday.setTextColor(getResources().getColor(R.color.talvonia_color_4));
                tv_month.setTextColor(Color.parseColor("#666666"));

                iv_today.setBackgroundColor(Color.parseColor("#ffffff"));
                iv_yesterday.setBackgroundColor(getResources().getColor(R.color.talvonia_color_4));
                iv_month.setBackgroundColor(Color.parseColor("#ffffff"));

                String today30 = XDateUtils.getStringOfCurrent("yyyy-MM-dd");
                Date date30 = XDateUtils.addDay(new Date(), -30);
                String today30s = XDateUtils.getStringOfDate(date30, "yyyy-MM-dd");

                beginDate = today30s + time1;
                endDate = today30 + time2;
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

                // The first and last day of the current month, padded to 00:00:00 and 23:59:59.
                String month1 = XDateUtils.getStringOfDate(XDateUtils.firstDayOfMonth(new Date()), "yyyy-MM-dd");
                String month2 = XDateUtils.getStringOfDate(XDateUtils.lastDayOfMonth(new Date()), "yyyy-MM-dd");

                beginDate = month1 + time1;
                endDate = month2 + time2;
                break;
            // Used when the filter screen sets a date other than the current month; both dates
            // become null for the request.
            default:
                orderField = "";
                layout_cover1.setVisibility(View.GONE);

                tv_today.setTextColor(Color.parseColor("#666666"));
                tv_yesterday.setTextColor(Color.parseColor("#666666"));
                tv_month.setTextColor(Color.parseColor("#666666"));

                iv_today.setBackgroundColor(Color.parseColor("#ffffff"));
                iv_yesterday.setBackgroundColor(Color.parseColor("#ffffff"));
                iv_month.setBackgroundColor(Color.parseColor("#ffffff"));

                beginDate = null;
                endDate = null;
                break;
        }

        // The sort icons are redrawn because orderField was just cleared; orderSort keeps its old
        // value until the next sort tap.
        topSortBarUI();
    }

    /**
     * super.onClick runs first so the base class can handle its own views before the ids below are
     * matched.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.x_titlebar_right_tv:// 筛选
                // The current filters are passed to the filter screen; request code 10000 must
                // match the case in onActivityResult.
                startActivityForResult(FilterActivity.createIntent(activity, "guideMemberAnalysis", "report", filterList), 10000);
                break;
            case R.id.tv_today://近7天
                topUI(0);
                // Choosing a range tab drops every filter from the filter screen, including any
                // date filter, so the tab's range alone applies.
                filterList.clear();// 清除筛选项
                restartToGetFristPage();
                break;
            case R.id.tv_yesterday://近30天
                topUI(1);
                filterList.clear();// 清除筛选项
                restartToGetFristPage();
                break;
            case R.id.tv_month://本月
                topUI(2);
                filterList.clear();// 清除筛选项
                restartToGetFristPage();
                break;
            // Tapping the active column flips its direction; tapping the other column makes it
            // active and starts at desc. Example: desc becomes asc, and a second tap makes it desc
            // again.
            case R.id.layout_xiaoliang://销量
                if (orderField.equals("totalCount")) {
                    if (orderSort.equals("desc")) {
                        orderSort = "asc";
                    } else {
                        orderSort = "desc";
                    }
                } else {
                    orderField = "totalCount";
                    orderSort="desc";
                }

                topSortBarUI();
                restartToGetFristPage();
                break;
            case R.id.layout_xiaoshoue://销售额
                if (orderField.equals("totalMoney")) {
                    if (orderSort.equals("desc")) {
                        orderSort = "asc";
                    } else {
                        orderSort = "desc";
                    }
                } else {
                    orderField = "totalMoney";
                    orderSort="desc";
                }

                topSortBarUI();
                restartToGetFristPage();
                break;
            case R.id.tv_startTime:
                api.showDatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // Month is 0-based, so it gets +1 and both month and day get a leading
                        // zero: monthOfYear 2 and dayOfMonth 5 give "-03-05".
                        time_custom_start = year + "-" + ((monthOfYear + 1) < 10 ? "0" + (monthOfYear + 1) : (monthOfYear + 1)) + "-" + (dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth);
                        tv_startTime.setText(time_custom_start);

                        tv_startTimeX.setVisibility(View.VISIBLE);

                        // The start uses the stored start time plus ":00" seconds, e.g. day + "
                        // 00:00" + ":00".
                        beginDate = time_custom_start + time_custom_startX + ":00";
                    }
                });
                break;
            case R.id.tv_startTimeX:
                api.showTimePickerDialog(activity, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        // Hour and minute get a leading zero and a leading space: 9 and 5 give "
                        // 09:05", ready to follow the date.
                        time_custom_startX = " " + (hourOfDay < 10 ? "0" + hourOfDay : "" + hourOfDay) + ":" + (minute < 10 ? "0" + minute : "" + minute);
                        tv_startTimeX.setText(time_custom_startX);

                        // This rebuilds beginDate from the stored date and the new time; with no
                        // date picked yet it stays unset.
                        beginDate = time_custom_start == null ? null : time_custom_start + time_custom_startX + ":00";
                    }
                });
                break;
            case R.id.tv_endTime:
                api.showDatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // Same yyyy-MM-dd padding as the start-date picker.
                        time_custom_end = year + "-" + ((monthOfYear + 1) < 10 ? "0" + (monthOfYear + 1) : (monthOfYear + 1)) + "-" + (dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth);
                        tv_endTime.setText(time_custom_end);

                        tv_endTimeX.setVisibility(View.VISIBLE);

                        // The end gets ":59" seconds, so the chosen minute is counted in full.
                        endDate = time_custom_end + time_custom_endX + ":59";
                    }
                });
                break;
            case R.id.tv_endTimeX:
                api.showTimePickerDialog(activity, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        time_custom_endX = " " + (hourOfDay < 10 ? "0" + hourOfDay : "" + hourOfDay) + ":" + (minute < 10 ? "0" + minute : "" + minute);
                        tv_endTimeX.setText(time_custom_endX);

                        // The end works like the start: it stays null until an end date exists,
                        // and the seconds are fixed at :59.
                        endDate = time_custom_end == null ? null : time_custom_end + time_custom_endX + ":59";
                    }
                });
                break;
            // The check reads the shared fields, so a range already set by a tab also counts as
            // filled in.
            case R.id.bt_ok:
                if (beginDate == null) {
                    toast("请选择开始时间");
                    return;
                }

                if (endDate == null) {
                    toast("请选择结束时间");
                    return;
                }
                // The panel is hidden before the reload so the list is visible when the new
                // results arrive.
                layout_cover1.setVisibility(View.GONE);

                restartToGetFristPage();
                break;
        }
    }

    /**
     * The reference is replaced (not changed in place) when a filter result arrives, so code must
     * re-read the field rather than keep an old list.
     */
    private List<FilterBean> filterList = new ArrayList<>();

    /**
     * Only a RESULT_OK reply to request 10000 changes state; cancelling the filter screen leaves
     * the filters and the range as they were.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK)
            return;
        switch (requestCode) {
            case 10000:
                // The filter screen returns its selection as JSON under the key "item".
                String item = data.getStringExtra("item");
                // The anonymous TypeToken subclass keeps the generic type List<FilterBean>, so
                // Gson builds FilterBean objects instead of plain maps.
                filterList = new Gson().fromJson(item, new TypeToken<List<FilterBean>>(){}.getType());

                //时间筛选
                for (FilterBean seachItem : filterList) {
                    // Only an entry whose typeCode is "CreateDate" affects the range tabs; all
                    // other filters are just sent with the request.
                    if (!"CreateDate".equals(seachItem.typeCode)) {
                        continue;
                    }

                    List<FilterItemBean> items = seachItem.items;
                    if(items==null)
                        continue;
                    // Only the first chosen item is read, and the list must not be empty, or
                    // get(0) throws IndexOutOfBoundsException.
                    FilterItemBean iitem=items.get(0);
                    // "本月" selects the month tab and its dates; any other date choice goes to
                    // topUI's default branch, which clears the dates and removes the tab
                    // highlight.
                    if("本月".equals(iitem.itemName)){
                        topUI(2);
                    }else{
                        topUI(10);
                    }
                    // Only the first matching CreateDate entry is used.
                    break;
                }

                // The reload runs whether or not a date filter was found, so changes to other
                // filters alone also refresh the list.
                restartToGetFristPage();
                break;
        }
    }
}
