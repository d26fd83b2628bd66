/*
 * Shows a paged list of promotion sales rows, each with a staff name, plan name, use count and
 * total amount, filtered by a date range and sorted by one column. initializeView builds a header
 * with today, yesterday and this-month tabs, sortable column titles and a custom date and time
 * panel. topUI and the picker callbacks write beginDate and endDate, and the sort clicks write
 * orderField and orderSort. updateOfPage sends those fields and filterList to the server and fills
 * the list that the adapter reads. Each tab click, sort click, confirm or filter result ends in
 * restartToGetFristPage, so the list reloads from its first page.
 */
package com.talvonia.tryshopping.x_ui.data_analysis;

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
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.shujufenxi.Bean_CompanyList_CX;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.shujufenxi.Response_Data_Analysis_CX;

import hyl.xsdk.sdk.api.android.utils.XDateUtils;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

//数据分析-促销,点击 促销 进来的再进这个列表页
public class DataAnalysisCuXiaoDetailActivity extends XBasePageListActivity {
    // 顶部的UI begin
    ImageView iv_tag1, iv_tag2, iv_tag3; // 下箭头
    ImageView iv_today, iv_yesterday, iv_month; // 横线

    View layout_t1, layout_t2, layout_t3, layout_t4; // 4个事件
    TextView tv_today, tv_yesterday, tv_month;
    TextView tv_t1, tv_t2, tv_t3, tv_t4;
    TextView tv_tag_t1, tv_tag_t2, tv_tag_t3, tv_tag_t4;
    View layout_top_moreInfo;
    // 顶部的UI end

    ViewGroup layout_cover1; // 定制时间的UI
    TextView tv_startTime, tv_startTimeX, tv_endTime, tv_endTimeX; // 起始时间,结束时间，时和分


    /**
     * Shared range state: topUI, the picker callbacks and the filter result write these,
     * updateOfPage sends them as the query bounds, and bt_ok refuses to reload while either one is
     * null.
     */
    String beginDate;
    String endDate;
    /**
     * Both are appended directly to a "yyyy-MM-dd" string, so the leading space makes a full
     * timestamp such as "yyyy-MM-dd 00:00:00" for the start and "yyyy-MM-dd 23:59:59" for the end.
     */
    String time1 = " 00:00:00"; // 开始和结束时间的时分秒固定
    String time2 = " 23:59:59";

    /**
     * These stay null until a date is picked in the custom-time panel; while one is null, its
     * time picker leaves beginDate or endDate null.
     */
    String time_custom_start; // 当"我的时间"被选择时，客户指定的时间
    String time_custom_end;

    /**
     * Hour and minute as " HH:mm" with a leading space. The pickers add seconds, so a date with no
     * picked time becomes "yyyy-MM-dd 00:00:00" for the start and "yyyy-MM-dd 23:59:59" for the
     * end, the same bounds the preset tabs use.
     */
    String time_custom_startX = " 00:00"; // 初始化，以备后用
    String time_custom_endX = " 23:59";
    /**
     * Filter selections from FilterActivity. They are sent with every page request, replaced as a
     * whole by onActivityResult, and emptied by each preset tab click.
     */
    private List<FilterBean> filterList = new ArrayList<>();


    View layout_sort;

    // page列表
    List<Bean_CompanyList_CX> list = new ArrayList<>();
    /**
     * The starting sort is total amount, descending. topSortBarUI reads these two values to choose
     * the arrow icons, and the layout_tag2 and layout_tag3 clicks change them.
     */
    String orderField = "totalMoney";
    String orderSort = "desc";

    /**
     * Builds the header in the base class's header bar, wires its clicks to this activity's
     * onClick, attaches the custom-time panel, and applies the default today range and sort
     * arrows.
     */
    @Override
    public void initializeView() {
        // title
        setXTitleBar_CenterText("促销分析");

        setXTitleBar_RightText("筛选");
        setXTitleBar_RightTextColor(R.color.x_talvonia_color_4);


        // 默认
        View topView = api.getView(activity, R.layout.c_topbar_data_analysis_detail_yeji);

        tv_today = topView.findViewById(R.id.tv_today);
        tv_yesterday = topView.findViewById(R.id.tv_yesterday);
        tv_month = topView.findViewById(R.id.tv_month);

        iv_tag1 = topView.findViewById(R.id.iv_tag1);
        iv_tag2 = topView.findViewById(R.id.iv_tag2);
        iv_tag3 = topView.findViewById(R.id.iv_tag3);
        layout_sort = topView.findViewById(R.id.layout_sort);
        // The sort bar stays visible, and every branch of topUI sets it visible again.
        layout_sort.setVisibility(View.VISIBLE);

        iv_today = topView.findViewById(R.id.iv_today);
        iv_yesterday = topView.findViewById(R.id.iv_yesterday);
        iv_month = topView.findViewById(R.id.iv_month);

        tv_t1 = topView.findViewById(R.id.tv_t1);
        tv_t2 = topView.findViewById(R.id.tv_t2);
        tv_t3 = topView.findViewById(R.id.tv_t3);
        tv_t4 = topView.findViewById(R.id.tv_t4);
        tv_tag_t1 = topView.findViewById(R.id.tv_tag_t1);
        tv_tag_t2 = topView.findViewById(R.id.tv_tag_t2);
        tv_tag_t3 = topView.findViewById(R.id.tv_tag_t3);
        tv_tag_t4 = topView.findViewById(R.id.tv_tag_t4);

        layout_t1 = topView.findViewById(R.id.layout_t1);
        layout_t2 = topView.findViewById(R.id.layout_t2);
        layout_t3 = topView.findViewById(R.id.layout_t3);
        layout_t4 = topView.findViewById(R.id.layout_t4);
        // Only the third summary block is switched on here. The whole summary area is then hidden
        // just below, so none of these blocks shows.
        layout_t3.setVisibility(View.VISIBLE);

        layout_top_moreInfo = topView.findViewById(R.id.layout_top_moreInfo);
        layout_top_moreInfo.setVisibility(View.GONE);

        TextView tv_tag = topView.findViewById(R.id.tv_tag);
        TextView tv_tag1 = topView.findViewById(R.id.tv_tag1);
        TextView tv_tag2 = topView.findViewById(R.id.tv_tag2);
        TextView tv_tag3 = topView.findViewById(R.id.tv_tag3);
        // iv_tag1 is also set from the layout's first arrow view, so hiding it here hides the
        // arrow that topSortBarUI updates for that column.
        topView.findViewById(R.id.iv_tag1).setVisibility(View.GONE); // 第一列不显示排序箭头
        tv_tag.setText("导购名称");
        tv_tag1.setText("促销活动");
        tv_tag2.setText("销售次数");
        tv_tag3.setText("销售总金额");

        // onClick handles these column titles: layout_tag2 sorts by use count and layout_tag3
        // sorts by total amount.
        topView.findViewById(R.id.layout_tag1).setOnClickListener(this);
        topView.findViewById(R.id.layout_tag2).setOnClickListener(this);
        topView.findViewById(R.id.layout_tag3).setOnClickListener(this);


        tv_today.setOnClickListener(this);
        tv_yesterday.setOnClickListener(this);
        tv_month.setOnClickListener(this);


        // The top view only appears once it is added to the base class's header bar. Without this,
        // none of the tabs or column titles would be shown.
        layout_xHeaderbar.addView(topView);

        // 我的时间UI
        initCustomTime();


        // This must come after initCustomTime, because every branch of topUI hides layout_cover1,
        // which stays null until initCustomTime assigns it. It also fills beginDate and endDate
        // with today's range before a request is made.
        topUI(0); // 默认是今天

        // 根据数据设置下箭头和点击
        topSortBarUI();
    }

    /**
     * Requests one page for the current range, sort and filters. On success it updates the base
     * paging fields and merges the rows into list. On failure it only stops the spinners and shows
     * the server's note.
     */
    @Override
    public void updateOfPage(int pageIndex) {
        showLoad(false);

        // The page index, date bounds, sort direction and sort field come from this activity's
        // state. The "promotion" and "A002" arguments are constants passed unchanged on every
        // request.
        apii.dataAnalysis_chuxiao_forGongHuoGuanLi(activity, pageIndex, "promotion", beginDate, endDate, orderSort, orderField, "A002", filterList, new XResponseListener<Response_Data_Analysis_CX>() {
            @Override
            public void succeed(Response_Data_Analysis_CX BeanJson) {
                setSwipeRefreshLayoutIsRefreshing(false);
                hideLoad();
                // The paging state comes from the response rather than from the requested
                // pageIndex, so the base class pages on from what the server reports.
                PageIndex = BeanJson.PageIndex;
                PageCount = BeanJson.PageCount;


                // 列表
                if (PageIndex == 1 || PageIndex == 0) {
                    // The list is cleared instead of replaced, because the adapter built in
                    // getRecyclerViewAdapter holds this same list instance. Page 0 and page 1 are
                    // both treated as the first page.
                    list.clear(); // 第1页时清空列表
                }

                List<Bean_CompanyList_CX> DateJson = BeanJson.companyList;
                // A null companyList adds nothing but still refreshes the adapter. On a first page
                // that leaves the list empty after the clear above.
                if (DateJson != null) {
                    list.addAll(DateJson);
                }

                adapter.notifyDataSetChanged();
            }

            @Override
            public void failed(int id, String note) {
                // The refresh and loading indicators are stopped on both outcomes. Without this, a
                // failed request would leave them showing.
                setSwipeRefreshLayoutIsRefreshing(false);
                hideLoad();
                toast(note);
            }
        });
    }

    @Override
    public int getRecyclerViewDividerHeight() {
        // A height of 0 and no colour mean the list draws no divider between rows.
        return 0;
    }

    @Override
    public String getRecyclerViewDividerColor() {
        return null;
    }


    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        // The adapter is bound to the field list, and viewHolder reads rows by position from that
        // same list. updateOfPage therefore only has to change list and call notifyDataSetChanged.
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_data_analysis_detial_yj_item, null, new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {

            }

            @Override
            public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {

            }

            @Override
            public void viewHolder(X1BaseViewHolder helper, int position) {
                Bean_CompanyList_CX item = list.get(position);

                // 导购名称，促销活动，销售次数，销售金额
                helper.setTextView(R.id.tv_name, item.staffName);
                helper.setTextView(R.id.tv_tag1, item.planName); // 促销活动
                // useTimes and totalMoney both go through XNumberUtils.formatDoubleX before
                // display. The row shows that formatted text, not the raw values.
                helper.setTextView(R.id.tv_tag2, XNumberUtils.formatDoubleX(item.useTimes)); // 销售次数
                helper.setTextView(R.id.tv_tag3, XNumberUtils.formatDoubleX(item.totalMoney)); // 销售额
            }
        });
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        // No ids are handed to the base class, because initializeView and initCustomTime call
        // setOnClickListener(this) on each view directly.
        return new int[0];
    }


    // 我的时间
    private void initCustomTime() {
        // Inflates the custom date and time panel into layout_cover1, wires its date, time and
        // confirm views to onClick, and shows the default hour and minute texts.
        layout_cover1 = (ViewGroup) getItemView(R.id.layout_cover1);
        View customView = api.getView(activity, R.layout.c_data_analysis_custom_time);
        // The custom-time panel fills the cover layout.
        customView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // The panel fills layout_cover1 with a white background, so it covers whatever lies
        // beneath the cover layout.
        customView.setBackgroundColor(Color.parseColor("#ffffff"));
        // 自定义时间UI
        tv_startTime = (TextView) customView.findViewById(R.id.tv_startTime);
        tv_startTimeX = (TextView) customView.findViewById(R.id.tv_startTimeX);
        tv_endTime = (TextView) customView.findViewById(R.id.tv_endTime);
        tv_endTimeX = (TextView) customView.findViewById(R.id.tv_endTimeX);

        customView.findViewById(R.id.bt_ok).setOnClickListener(this);
        customView.findViewById(R.id.tv_startTime).setOnClickListener(this);
        customView.findViewById(R.id.tv_startTimeX).setOnClickListener(this);
        customView.findViewById(R.id.tv_endTime).setOnClickListener(this);
        customView.findViewById(R.id.tv_endTimeX).setOnClickListener(this);


        // The time texts start at " 00:00" and " 23:59", matching the values the date pickers
        // combine into beginDate and endDate.
        tv_startTimeX.setText(time_custom_startX);
        tv_endTimeX.setText(time_custom_endX);


        layout_cover1.addView(customView);
    }



    /**
     * Sets the three arrow icons from orderField and orderSort. The active column gets a
     * descending or ascending icon, and the other two get the default icon. An orderField outside
     * the three checked values leaves the icons unchanged.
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
        } else if (orderField.equals("memberCount")) {
            iv_tag2.setImageResource(R.mipmap.desc_default);
            iv_tag3.setImageResource(R.mipmap.desc_default);
            if (orderSort.equals("desc")) {
                iv_tag1.setImageResource(R.mipmap.desc_desc);
            } else {
                iv_tag1.setImageResource(R.mipmap.desc_asc);
            }

        } else if (orderField.equals("useTimes")) {
            iv_tag1.setImageResource(R.mipmap.desc_default);
            iv_tag3.setImageResource(R.mipmap.desc_default);
            if (orderSort.equals("desc")) {
                iv_tag2.setImageResource(R.mipmap.desc_desc);
            } else {
                iv_tag2.setImageResource(R.mipmap.desc_asc);
            }

        }


    }


    // 0今天，1昨天，2本月，其他为未选定时间
    private void topUI(int index) {

        // Selects the tab for index: 0 is today, 1 is yesterday, 2 is this month, and any other
        // value selects none. It colours that tab's text and underline, hides the custom panel,
        // and sets beginDate and endDate. The default branch clears both dates.
        switch (index) {
            case 0: // 今天

                layout_sort.setVisibility(View.VISIBLE);
                layout_cover1.setVisibility(View.GONE);

                tv_today.setTextColor(getResources().getColor(R.color.talvonia_color_4));
                tv_yesterday.setTextColor(Color.parseColor("#666666"));
                tv_month.setTextColor(Color.parseColor("#666666"));

                // 3个横线
                iv_today.setBackgroundColor(getResources().getColor(R.color.talvonia_color_4));
                iv_yesterday.setBackgroundColor(Color.parseColor("#ffffff"));
                iv_month.setBackgroundColor(Color.parseColor("#ffffff"));


                // For example, today's "yyyy-MM-dd" string plus time1 and time2 gives a range from
                // 00:00:00 to 23:59:59 on that same day.
                String today = XDateUtils.getStringOfCurrent("yyyy-MM-dd");
                beginDate = today + time1;
                endDate = today + time2;

                break;

            case 1: // 昨天

                layout_sort.setVisibility(View.VISIBLE);
                layout_cover1.setVisibility(View.GONE);

                tv_today.setTextColor(Color.parseColor("#666666"));
                tv_yesterday.setTextColor(getResources().getColor(R.color.talvonia_color_4));
                tv_month.setTextColor(Color.parseColor("#666666"));

                // 3个横线
                iv_today.setBackgroundColor(Color.parseColor("#ffffff"));
                iv_yesterday.setBackgroundColor(getResources().getColor(R.color.talvonia_color_4));
                iv_month.setBackgroundColor(Color.parseColor("#ffffff"));

                // Yesterday is the current date minus one day through XDateUtils.addDay. Across a
                // month boundary the result follows whatever that helper returns.
                Date yesterdayDate = XDateUtils.addDay(new Date(), -1);
                String yesterday = XDateUtils.getStringOfDate(yesterdayDate, "yyyy-MM-dd");
                beginDate = yesterday + time1;
                endDate = yesterday + time2;

                break;

            case 2: // 本月
                layout_sort.setVisibility(View.VISIBLE);
                layout_cover1.setVisibility(View.GONE);

                tv_today.setTextColor(Color.parseColor("#666666"));
                tv_yesterday.setTextColor(Color.parseColor("#666666"));
                tv_month.setTextColor(getResources().getColor(R.color.talvonia_color_4));

                // 3个横线
                iv_today.setBackgroundColor(Color.parseColor("#ffffff"));
                iv_yesterday.setBackgroundColor(Color.parseColor("#ffffff"));
                iv_month.setBackgroundColor(getResources().getColor(R.color.talvonia_color_4));

                // The range runs from the first day of the month at 00:00:00 to the last day at
                // 23:59:59, so it covers the whole month, including days that have not come yet.
                Date firstDate = XDateUtils.firstDayOfMonth(new Date());
                Date lastDate = XDateUtils.lastDayOfMonth(new Date());
                String firstDay = XDateUtils.getStringOfDate(firstDate, "yyyy-MM-dd");
                String lastDay = XDateUtils.getStringOfDate(lastDate, "yyyy-MM-dd");
                beginDate = firstDay + time1;
                endDate = lastDay + time2;

                break;

            default: // 其他情况，如筛选列表选择时

                layout_sort.setVisibility(View.VISIBLE);
                layout_cover1.setVisibility(View.GONE);

                tv_today.setTextColor(Color.parseColor("#666666"));
                tv_yesterday.setTextColor(Color.parseColor("#666666"));
                tv_month.setTextColor(Color.parseColor("#666666"));

                // 3个横线
                iv_today.setBackgroundColor(Color.parseColor("#ffffff"));
                iv_yesterday.setBackgroundColor(Color.parseColor("#ffffff"));
                iv_month.setBackgroundColor(Color.parseColor("#ffffff"));

                // Both dates are null after this, so a page request carries no date bounds, and
                // bt_ok refuses to confirm until both dates are picked again.
                beginDate = null;
                endDate = null;

                break;
        }
    }


    /**
     * Handles the tab, filter, custom-time, confirm and sort clicks. Every branch that changes the
     * query ends with restartToGetFristPage. The picker callbacks only change state, which bt_ok
     * then applies.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {

            // 促销
            case R.id.tv_today: // 今天
                // Emptying filterList drops earlier filter selections, so the tab's range alone
                // governs the next request.
                filterList.clear();
                topUI(0);
                restartToGetFristPage();

                break;

            case R.id.tv_yesterday: // 昨天
                filterList.clear();
                topUI(1);
                restartToGetFristPage();
                break;

            case R.id.tv_month: // 本月
                filterList.clear();
                topUI(2);
                restartToGetFristPage();

                break;


            case R.id.x_titlebar_right_tv:
                // The current filterList goes into FilterActivity's intent. The request code 10000
                // is the value onActivityResult checks before reading the returned filters.
                startActivityForResult(FilterActivity.createIntent(activity, "guidePromotion", "report", filterList), 10000);
                break;

            case R.id.bt_ok: // 务必保证上面的时间不再是null

                // beginDate and endDate are null after topUI falls into its default branch, or
                // after a time is picked before its date. In every other state they still hold
                // the previous range or the custom values set by the pickers, so these checks do
                // not prove that a custom date was picked.
                if (beginDate == null) {
                    toast("请选择开始时间");
                    return;
                }

                if (endDate == null) {
                    toast("请选择结束时间");
                    return;
                }

                // Closes the custom panel and reloads using whatever beginDate and endDate now
                // hold.
                layout_sort.setVisibility(View.VISIBLE);
                layout_cover1.setVisibility(View.GONE);
                restartToGetFristPage();

                break;
            case R.id.tv_startTime: // 起始日期

                // The chosen day only takes effect when bt_ok is pressed. The callback just stores
                // the date and rebuilds beginDate.
                api.showDatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

                        // The month arrives zero-based, so month 2 with day 5 becomes "-03-05".
                        // Any value below 10 gets a leading zero.
                        time_custom_start = year + "-" + ((month + 1 < 10) ? ("0" + (month + 1)) : (month + 1)) + "-" + (dayOfMonth < 10 ? ("0" + dayOfMonth) : dayOfMonth);
                        tv_startTime.setText(time_custom_start);
                        tv_startTimeX.setVisibility(View.VISIBLE);

                        // It combines the new date with the current start time. With the default "
                        // 00:00" this gives "yyyy-MM-dd 00:00:00".
                        beginDate = time_custom_start + time_custom_startX + ":00";
                    }
                });


                break;


            case R.id.tv_startTimeX: // 起始时间
                api.showTimePickerDialog(activity, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        // For example, hour 9 and minute 5 give " 09:05", which becomes
                        // "yyyy-MM-dd 09:05:00" once a start date is known.
                        time_custom_startX = " " + (hourOfDay < 10 ? ("0" + hourOfDay) : ("" + hourOfDay)) + ":" + (minute < 10 ? ("0" + minute) : ("" + minute));
                        tv_startTimeX.setText(time_custom_startX);
                        // Without a picked date the start stays unset, so confirming asks for it.
                        beginDate = time_custom_start == null ? null : time_custom_start + time_custom_startX + ":00";
                    }
                });

                break;
            case R.id.tv_endTime: // 结束日期

                api.showDatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

                        time_custom_end = year + "-" + ((month + 1 < 10) ? ("0" + (month + 1)) : (month + 1)) + "-" + (dayOfMonth < 10 ? ("0" + dayOfMonth) : dayOfMonth);
                        tv_endTime.setText(time_custom_end);
                        tv_endTimeX.setVisibility(View.VISIBLE);

                        // Seconds of ":59" make the end minute inclusive. The default " 23:59"
                        // gives "yyyy-MM-dd 23:59:59", the same end as the preset tabs.
                        endDate = time_custom_end + time_custom_endX + ":59";
                    }
                });

                break;

            case R.id.tv_endTimeX: // 结束时间
                api.showTimePickerDialog(activity, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {


                        // The end time uses the same zero-padded " HH:mm" format as the start
                        // time.
                        time_custom_endX = " " + (hourOfDay < 10 ? ("0" + hourOfDay) : ("" + hourOfDay)) + ":" + (minute < 10 ? ("0" + minute) : ("" + minute));
                        tv_endTimeX.setText(time_custom_endX);

                        // The same applies here: picking the end time first leaves endDate unset.
                        endDate = time_custom_end == null ? null : time_custom_end + time_custom_endX + ":59";
                    }
                });

                break;

            case R.id.layout_tag2:
                // 销售次数
                if (orderField.equals("useTimes")) {
                    // Clicking the active column flips between desc and asc. Clicking another
                    // column switches to it and starts with desc, so the first click shows the
                    // largest values first.
                    if (orderSort.equals("desc")) {
                        orderSort = "asc";
                    } else {
                        orderSort = "desc";
                    }
                } else {
                    orderField = "useTimes";
                    orderSort = "desc";
                }

                // The arrows are redrawn before the reload, so they show the new sort while the
                // first page loads.
                topSortBarUI();
                restartToGetFristPage();

                break;

            case R.id.layout_tag3:
                // 销售总金额
                if (orderField.equals("totalMoney")) {
                    if (orderSort.equals("desc")) {
                        orderSort = "asc";
                    } else {
                        orderSort = "desc";
                    }
                } else {
                    // Total amount follows the same toggle rule as use count. Each click on this
                    // column alternates the order once it is the active field.
                    orderField = "totalMoney";
                    orderSort = "desc";
                }

                topSortBarUI();
                restartToGetFristPage();

                break;

            default:
                break;
        }
    }

    /**
     * Applies the filter screen's result. It replaces filterList, maps the first CreateDate filter
     * item to a date tab, and reloads from the first page.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result other than RESULT_OK returns early, leaving the filters, dates and list
        // unchanged.
        switch (resultCode) {
            case Activity.RESULT_OK:
                break;
            default:
                return;
        }

        if (requestCode == 10000) {

            Gson gson = new Gson();
            // The returned "item" extra is JSON for a List<FilterBean>, and it replaces filterList
            // as a whole rather than being merged into it.
            String json = data.getStringExtra("item");
            filterList = gson.fromJson(json, new TypeToken<List<FilterBean>>() {
            }.getType());

            // 只处理第一个带条目的"CreateDate"筛选项
            boolean isLoop = false;
            // isLoop ends the scan after the first CreateDate entry that has an items list. Later
            // CreateDate entries do not change the dates.
            for (FilterBean seachItem : filterList) {
                if (isLoop) {
                    break;
                }

                if (!"CreateDate".equals(seachItem.typeCode)) {
                  continue;
                }

                List<FilterItemBean> items = seachItem.items;
                if (items == null) {continue;}

                // Only the first item's name decides the range. An unmatched name goes to
                // topUI(10), which clears both dates and deselects every tab.
                FilterItemBean iitem = items.get(0);
                if ("今天".equals(iitem.itemName)) {
                    topUI(0);
                }else if ("昨天".equals(iitem.itemName)) {
                    topUI(1);
                }else if ("本月".equals(iitem.itemName)) {
                    topUI(2);
                }else {
                    topUI(10);
                }

                isLoop = true;
            }


            // The reload runs even when no CreateDate entry was found. In that case beginDate and
            // endDate keep the range chosen before the filter screen opened.
            restartToGetFristPage();

        }
    }
}
