/*
 * Shows a paged list of per-employee performance totals for a store, with this-month and
 * last-month tabs, a sortable total column and a separate filter screen. initializeView builds the
 * header bar and a hidden custom-range panel, then topUI marks the chosen tab and sets the year
 * and month fields. updateOfPage sends those fields with the sort order and filter groups, and
 * fills the shared list behind the adapter. Every tab tap, sort tap, filter result or range
 * confirmation updates this state and then calls restartToGetFristPage. Tapping a row opens
 * JiXiaoMendianDetailListActivity with that row's bean.
 */
package com.talvonia.tryshopping.x_ui.data_analysis;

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
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.shujufenxi.Bean_DataLine_gerenjixiao;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.shujufenxi.Response_Data_Analysis_GRJX;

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
 * 数据分析--门店业绩 详情页
 */
public class DataAnalysisMenDianJiXiaoDetailActivity extends XBasePageListActivity {

    /**
     * Views of the header bar inflated in initializeView; the iv_* views under the tabs act as
     * underlines, coloured by topUI to mark the selected tab.
     */
    ImageView iv_today, iv_yesterday, iv_month, iv_tag1, iv_tag2, iv_tag3;
    TextView tv_today, tv_yesterday, tv_month;
    TextView tv_tag_t1, tv_tag_t2, tv_tag_t3, tv_tag_t4;
    TextView tv_t1, tv_t2, tv_t3, tv_t4;
    View layout_t1, layout_t2, layout_t3, layout_t4, layout_sort, layout_top_moreInfo;

    /**
     * Container for the custom date-range panel built in initCustomTime; it must be assigned
     * before topUI runs, because every branch of topUI hides it.
     */
    ViewGroup layout_cover1;
    TextView tv_startTime;
    TextView tv_startTimeX;
    TextView tv_endTime;
    TextView tv_endTimeX;
    /**
     * Suffixes appended to yyyy-MM-dd strings so a whole-month range runs from the first second of
     * the first day to the last second of the last day.
     */
    String time1 = " 00:00:00";
    String time2 = " 23:59:59";
    /**
     * Date part picked for the custom range, or null until a date is chosen; the matching X field
     * holds the " HH:mm" part, which starts at the full-day bounds.
     */
    String time_custom_start;
    String time_custom_startX = " 00:00";
    String time_custom_end;
    String time_custom_endX = " 23:59";

    /**
     * Year and month sent with every page request; topUI rewrites them for tabs 0 and 1 and for
     * the no-selection case.
     */
    int year, month;
    /**
     * Full custom-range bounds in "yyyy-MM-dd HH:mm:ss" form; null means that end of the range has
     * not been chosen yet.
     */
    String beginDate, endDate;

    @Override
    public void initializeView() {
        /***************************************************  title 文字区  ***************************************************/
        setXTitleBar_CenterText("门店业绩");

        /***************************************************  title 文字区 结束  ***************************************************/


        /***************************************************  title 右侧 筛选图标区  ***************************************************/
        setXTitleBar_RightText("筛选");
        setXTitleBar_RightTextColor(R.color.x_talvonia_color_4);

        /***************************************************  title 右侧 筛选图标区 结束  ***************************************************/


        /***************************************************  topBar区  ***************************************************/
        View topView = api.getView(activity, R.layout.c_topbar_data_analysis_detail_yeji_mendian);

        // The layout's today/yesterday/month tabs are reused as this month and last month; the
        // third tab is hidden below, but topUI still colours it.
        tv_today = (TextView) topView.findViewById(R.id.tv_today);
        tv_yesterday = (TextView) topView.findViewById(R.id.tv_yesterday);
        tv_month = (TextView) topView.findViewById(R.id.tv_month);
        iv_tag1 = (ImageView) topView.findViewById(R.id.iv_tag1);
        iv_tag2 = (ImageView) topView.findViewById(R.id.iv_tag2);
        iv_tag3 = (ImageView) topView.findViewById(R.id.iv_tag3);

        tv_today.setText("本月");
        tv_yesterday.setText("上月");
        tv_month.setVisibility(View.GONE);


        layout_sort = topView.findViewById(R.id.layout_sort);
        layout_sort.setVisibility(View.VISIBLE);


        iv_today = (ImageView) topView.findViewById(R.id.iv_today);
        iv_yesterday = (ImageView) topView.findViewById(R.id.iv_yesterday);
        iv_month = (ImageView) topView.findViewById(R.id.iv_month);

        tv_t1 = (TextView) topView.findViewById(R.id.tv_t1);// 绩效总金额
        tv_t2 = (TextView) topView.findViewById(R.id.tv_t2);
        tv_t3 = (TextView) topView.findViewById(R.id.tv_t3);
        tv_t4 = (TextView) topView.findViewById(R.id.tv_t4);

        tv_tag_t1 = (TextView) topView.findViewById(R.id.tv_tag_t1);
        tv_tag_t2 = (TextView) topView.findViewById(R.id.tv_tag_t2);
        tv_tag_t3 = (TextView) topView.findViewById(R.id.tv_tag_t3);
        tv_tag_t4 = (TextView) topView.findViewById(R.id.tv_tag_t4);

        layout_t1 = topView.findViewById(R.id.layout_t1);
        layout_t2 = topView.findViewById(R.id.layout_t2);
        layout_t3 = topView.findViewById(R.id.layout_t3);
        layout_t4 = topView.findViewById(R.id.layout_t4);


        tv_tag_t1.setText("绩效总金额");

        TextView tv_tag = (TextView) topView.findViewById(R.id.tv_tag);
        TextView tv_tag1 = (TextView) topView.findViewById(R.id.tv_tag1);
        TextView tv_tag2 = (TextView) topView.findViewById(R.id.tv_tag2);
        tv_tag.setText("员工");
        tv_tag1.setText("角色");
        tv_tag2.setText("绩效总额");


        // Looks up the same id as iv_tag1, so this hides the arrow image next to the role column.
        View iv_icon_tag_arrow = topView.findViewById(R.id.iv_tag1);
        iv_icon_tag_arrow.setVisibility(View.GONE);
        // Only the total-amount column header is clickable; onClick toggles its sort order.
        topView.findViewById(R.id.layout_tag2).setOnClickListener(this);


        tv_today.setOnClickListener(this);
        tv_yesterday.setOnClickListener(this);
        tv_month.setOnClickListener(this);
        layout_xHeaderbar.addView(topView);


        // Must run before topUI, since topUI calls setVisibility on layout_cover1, which is only
        // assigned here.
        initCustomTime();

        // Opens on this month and draws the sort arrow for the default totalMoney/desc order.
        topUI(0);
        topSortBarUI();
    }

    /**
     * @param type 0:本月 1:上月 2:本月起止日期 其他:不选中任何时间段
     */
    private void topUI(int type) {
        // Each branch resets the same set of views, highlights at most one tab, and then sets the
        // range fields for that choice; case 2 changes only beginDate and endDate and leaves year
        // and month as they were.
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


                // Year and month of the current month, both read as numbers, so "03" becomes 3.
                year = Integer.parseInt(XDateUtils.getStringOfCurrent("yyyy"));
                Date cm = XDateUtils.firstDayOfMonth(new Date());
                month = Integer.parseInt(XDateUtils.getStringOfDate(cm, "MM"));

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


                // Year and month are both read from the date a month back, so the year follows
                // that date when it falls in the previous year.
                Date lm = XDateUtils.getLastMonth(new Date());
                year = Integer.parseInt(XDateUtils.getStringOfDate(lm, "yyyy"));
                month = Integer.parseInt(XDateUtils.getStringOfDate(lm, "MM"));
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


                // Fills beginDate and endDate with the current month's first and last day plus
                // time1 and time2, giving a range like "yyyy-MM-01 00:00:00" to the last day at
                // 23:59:59.
                String c = XDateUtils.getStringOfDate(XDateUtils.firstDayOfMonth(new Date()), "yyyy-MM-dd");
                String e = XDateUtils.getStringOfDate(XDateUtils.lastDayOfMonth(new Date()), "yyyy-MM-dd");

                beginDate = c + time1;
                endDate = e + time2;
                break;
            default:
                layout_sort.setVisibility(View.VISIBLE);
                layout_cover1.setVisibility(View.GONE);

                tv_today.setTextColor(Color.parseColor("#666666"));
                tv_yesterday.setTextColor(Color.parseColor("#666666"));
                tv_month.setTextColor(Color.parseColor("#666666"));

                iv_today.setBackgroundColor(Color.parseColor("#ffffff"));
                iv_yesterday.setBackgroundColor(Color.parseColor("#ffffff"));
                iv_month.setBackgroundColor(Color.parseColor("#ffffff"));


                // Used by the filter result when the chosen month is neither this month nor last
                // month: no tab is highlighted, year and month fall back to the current month, and
                // the custom range is cleared.
                year = Integer.parseInt(XDateUtils.getStringOfCurrent("yyyy"));
                Date cm1 = XDateUtils.firstDayOfMonth(new Date());
                month = Integer.parseInt(XDateUtils.getStringOfDate(cm1, "MM"));

                beginDate = null;
                endDate = null;
                break;
        }
    }

    @Override
    public void updateOfPage(int PageIndex) {
        // Requests the given page with the current year, month, sort field, sort order and filter
        // groups; "allPerformance" is passed as a fixed value.
        showLoad(false);

        apii.dataAnalysis_gerenjixiao_forGongHuoGuanLi(activity, PageIndex, "allPerformance", year, month, orderSort, orderField, filterList, new XResponseListener<Response_Data_Analysis_GRJX>() {
            @Override
            public void succeed(Response_Data_Analysis_GRJX entity) {
                setSwipeRefreshLayoutIsRefreshing(false);
                hideLoad();
                // Takes the page index and page count from the response, not from the request, so
                // the base class pages from what the server returned.
                DataAnalysisMenDianJiXiaoDetailActivity.this.PageIndex = entity.PageIndex;
                PageCount = entity.PageCount;


                // The summary total comes from each response, so it is rewritten on every page,
                // not only the first.
                tv_t1.setText(XNumberUtils.formatDoubleX(entity.totalMoney));


                // Page 0 or 1 means a fresh load, so old rows are dropped first; any later page is
                // appended, which avoids repeating rows on refresh.
                if (DataAnalysisMenDianJiXiaoDetailActivity.this.PageIndex == 1 || DataAnalysisMenDianJiXiaoDetailActivity.this.PageIndex == 0) {
                    list.clear();
                }
                // A null DataLine adds nothing, yet the adapter is still notified so a cleared
                // list shows as empty.
                List<Bean_DataLine_gerenjixiao> list1 = entity.DataLine;
                if (list1 != null) {
                    list.addAll(list1);
                }

                adapter.notifyDataSetChanged();
            }

            @Override
            public void failed(int errCode, String errMsg) {
                // On failure the loading indicators stop and the list is left as it was.
                setSwipeRefreshLayoutIsRefreshing(false);
                hideLoad();
                toast(errMsg);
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
        // Binds each row to the shared list by position: employee name, role name and formatted
        // total amount in the accent colour.
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_data_analysis_detial_yj_mendian, null, new X1BaseListener() {

            @Override
            public void viewHolder(X1BaseViewHolder holder, int position) {
                Bean_DataLine_gerenjixiao bean = list.get(position);

                holder.setTextView(R.id.tv_name, bean.userName);
                holder.setTextView(R.id.tv_tag1, bean.roleName);

                holder.setTextView(R.id.tv_tag2, XNumberUtils.formatDoubleX(bean.totalMoney));
                holder.getTextView(R.id.tv_tag2).setTextColor(getResources().getColor(R.color.talvonia_color_4));
            }

            @Override
            public void onItemClick(X1BaseViewHolder holder, View v, int position) {
                // Passes the whole row bean to the detail screen through startActivityWithAnim.
                Bean_DataLine_gerenjixiao bean = list.get(position);
                startActivityWithAnim(JiXiaoMendianDetailListActivity.class, false, bean);
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {
            }
        });
    }

    /**
     * Returns no ids; every listener is attached directly in initializeView and initCustomTime.
     */
    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[]{};
    }

    /**
     * Rows shown by the adapter; updateOfPage clears or extends it, and the adapter reads it by
     * position.
     */
    List<Bean_DataLine_gerenjixiao> list = new ArrayList<>();


    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.x_titlebar_right_tv:// 筛选
                // Opens the filter screen with the current filter groups; its result comes back in
                // onActivityResult under request code 10000.
                Intent intent = FilterActivity.createIntent(activity, "guideAllPerformance", "report", filterList);
                startActivityForResult(intent, 10000);
                break;
            case R.id.tv_today:// 本月数据
                // Switching tab clears the filter groups, so choices from an earlier filter are
                // not sent with the new month.
                filterList.clear();
                topUI(0);
                restartToGetFristPage();
                break;
            case R.id.tv_yesterday:// 上月数据
                filterList.clear();
                topUI(1);
                restartToGetFristPage();
                break;
            case R.id.tv_month:
                filterList.clear();
                topUI(2);
                restartToGetFristPage();
                break;

            case R.id.bt_ok:
                // The range is only applied once both ends are set; a start time chosen before a
                // start date leaves beginDate null, so this check also catches that order.
                if (beginDate == null) {
                    toast("请选择开始时间");
                    return;
                }

                if (endDate == null) {
                    toast("请选择结束时间");
                    return;
                }

                layout_sort.setVisibility(View.VISIBLE);
                layout_cover1.setVisibility(View.GONE);

                restartToGetFristPage();
                break;
            case R.id.tv_startTime:
                api.showDatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // monthOfYear from DatePicker starts at zero, so one is added and single
                        // digits are zero-padded; monthOfYear 2 and day 5 give "-03-05".
                        time_custom_start = year + "-" + (monthOfYear + 1 < 10 ? "0" + (monthOfYear + 1) : (monthOfYear + 1)) + "-" + (dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth);
                        tv_startTime.setText(time_custom_start);
                        tv_startTimeX.setVisibility(View.VISIBLE);

                        // Combines the picked date with the current start time, e.g. " 09:05"
                        // becomes "... 09:05:00".
                        beginDate = time_custom_start + time_custom_startX + ":00";
                    }
                });
                break;
            case R.id.tv_startTimeX:
                api.showTimePickerDialog(activity, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        // Builds " HH:mm" with zero padding, so hour 9 and minute 5 give " 09:05".
                        time_custom_startX = " " + (hourOfDay < 10 ? "0" + hourOfDay : hourOfDay + "") + ":" + (minute < 10 ? "0" + minute : minute + "");
                        tv_startTimeX.setText(time_custom_startX);

                        // Only rebuilds beginDate when a start date exists; otherwise it becomes
                        // null until a date is chosen.
                        beginDate = time_custom_start == null ? null : time_custom_start + time_custom_startX + ":00";
                    }
                });
                break;
            case R.id.tv_endTime:
                api.showDatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        time_custom_end = year + "-" + (monthOfYear + 1 < 10 ? "0" + (monthOfYear + 1) : (monthOfYear + 1)) + "-" + (dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth);
                        tv_endTime.setText(time_custom_end);
                        tv_endTimeX.setVisibility(View.VISIBLE);

                        // The end bound gets ":59" seconds, so an end time of 23:59 covers that
                        // whole last minute.
                        endDate = time_custom_end + time_custom_endX + ":59";
                    }
                });
                break;
            case R.id.tv_endTimeX:
                api.showTimePickerDialog(activity, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        time_custom_endX = " " + (hourOfDay < 10 ? "0" + hourOfDay : hourOfDay + "") + ":" + (minute < 10 ? "0" + minute : minute + "");
                        tv_endTimeX.setText(time_custom_endX);

                        // Same as the start time: without an end date, endDate becomes null.
                        endDate = time_custom_end == null ? null : time_custom_end + time_custom_endX + ":59";
                    }
                });

                break;
            case R.id.layout_tag2:// 绩效总额 排序
                // A second tap on the total column flips between desc and asc; coming from another
                // field it always starts at desc.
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

                // The arrow icons are refreshed before the reload, so they show the new order
                // while the request runs.
                topSortBarUI();
                restartToGetFristPage();

                break;
            default:
                break;
        }
    }

    /**
     * Does nothing unless the sort field is totalMoney; then the arrow shows desc_desc for desc
     * and desc_asc for anything else.
     */
    private void topSortBarUI() {

        if (orderField.equals("totalMoney")) {
            iv_tag1.setImageResource(R.mipmap.desc_default);
            if (orderSort.equals("desc")) {
                iv_tag2.setImageResource(R.mipmap.desc_desc);
            } else {
                iv_tag2.setImageResource(R.mipmap.desc_asc);
            }
        }
    }

    /**
     * Sort field and order sent with each page request, changed only by taps on the total column
     * header.
     */
    String orderField = "totalMoney";
    String orderSort = "desc";// desc:从大到小  asc:从小到大

    /**
     * Builds the custom-range panel inside layout_cover1 and routes its confirm button and its
     * four date and time fields to onClick.
     */
    private void initCustomTime() {
        layout_cover1 = (ViewGroup) getItemView(R.id.layout_cover1);

        View mView = api.getView(activity, R.layout.c_data_analysis_custom_time);
        // MATCH_PARENT on both axes with a white background lets the panel fully cover the area it
        // sits in when shown.
        mView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        mView.setBackgroundColor(Color.parseColor("#ffffff"));
        tv_startTime = (TextView) mView.findViewById(R.id.tv_startTime);
        tv_startTimeX = (TextView) mView.findViewById(R.id.tv_startTimeX);
        tv_endTime = (TextView) mView.findViewById(R.id.tv_endTime);
        tv_endTimeX = (TextView) mView.findViewById(R.id.tv_endTimeX);

        mView.findViewById(R.id.bt_ok).setOnClickListener(this);
        mView.findViewById(R.id.tv_startTime).setOnClickListener(this);
        mView.findViewById(R.id.tv_startTimeX).setOnClickListener(this);
        mView.findViewById(R.id.tv_endTime).setOnClickListener(this);
        mView.findViewById(R.id.tv_endTimeX).setOnClickListener(this);

        tv_startTimeX.setText(time_custom_startX);
        tv_endTimeX.setText(time_custom_endX);

        layout_cover1.addView(mView);
    }


    /**
     * Filter groups sent with each request; onActivityResult replaces the whole list with the one
     * returned by the filter screen.
     */
    private List<FilterBean> filterList = new ArrayList<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed filter screen leaves the current filters and tab unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 10000:
                String sItem = data.getStringExtra("item");
                // The result is a JSON array of FilterBean under the "item" extra; Gson maps it
                // back into a typed list through TypeToken.
                filterList = new Gson().fromJson(sItem, new TypeToken<List<FilterBean>>() {
                }.getType());
                for (FilterBean inBean : filterList) {
                    // Only the "年月" group decides the tab: its first item is matched against this
                    // month and last month, and the loop ends after that group.
                    if (!"年月".equals(inBean.typeName)) {
                        continue;
                    }
                    List<FilterItemBean> iList = inBean.items;

                    if (iList == null) {
                        continue;
                    }
                    FilterItemBean iitem = iList.get(0);
                    // Moving to a day early in the month before stepping back one month keeps
                    // date2 inside the previous month whatever the month lengths, so str2 is last
                    // month as "yyyy-MM".
                    String str = XDateUtils.getStringOfCurrent("yyyy-MM");

                    Date date = new Date();
                    date = XDateUtils.firstDayOfMonth(date);
                    date = XDateUtils.addDay(date, 5);
                    Date date2 = XDateUtils.addMonth(date, -1);
                    String str2 = XDateUtils.getStringOfDate(date2, "yyyy-MM");

                    if (iitem.itemName.equals(str)) { // 本月
                        topUI(0);
                        break;
                    }

                    if (iitem.itemName.equals(str2)) { // 上月
                        topUI(1);
                        break;
                    }

                    // Any other month keeps its filter item but clears the tab highlight and
                    // resets year and month to the current month.
                    topUI(10);
                    break;
                }
                // Reloads from the first page even when no "年月" group was found, so the new filter
                // groups still apply.
                restartToGetFristPage();
                break;
            default:
                break;
        }
    }
}
