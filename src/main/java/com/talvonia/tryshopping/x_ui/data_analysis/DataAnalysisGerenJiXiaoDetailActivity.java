/*
 * Shows a paged list of per-rule performance figures and their totals for one month. The month
 * comes from the header tabs or from a year-month item picked on the filter screen, and the sort
 * column comes from three header cells. Every selector writes to shared fields (year, month,
 * orderField, orderSort, filterList) and then calls restartToGetFristPage, which leads into
 * updateOfPage, where the request is built from those fields. initializeView must run first, since
 * it builds the header and the custom-range panel that later calls depend on. A first-page
 * response replaces the rows, and later pages append to them.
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
 * 业绩的详情
 */
public class DataAnalysisGerenJiXiaoDetailActivity extends XBasePageListActivity {


    /**
     * Time suffixes that topUI case 2 appends to yyyy-MM-dd strings so the range covers whole
     * days, e.g. yyyy-MM-01 + " 00:00:00".
     */
    String time1 = " 00:00:00";
    String time2 = " 23:59:59";
    /**
     * Default hour:minute parts for the custom range, shown in the time labels by initCustomTime.
     * The pickers join them to the chosen day plus ":00" for the start or ":59" for the end.
     */
    String time_custom_startX = " 00:00";
    String time_custom_endX = " 23:59";

    @Override
    public void initializeView() {
        setXTitleBar_CenterText("个人业绩");
        // A tap on this right-hand text reaches onClick as R.id.x_titlebar_right_tv, which opens
        // the filter screen.
        setXTitleBar_RightText("筛选");
        setXTitleBar_RightTextColor(R.color.x_talvonia_color_4);


        // The header layout is shared, so its three period tabs are relabelled below. The third
        // tab is hidden, although topUI(2) and its click branch stay wired.
        View topView = api.getView(activity, R.layout.c_topbar_data_analysis_detail_yeji);
        tv_today = (TextView) topView.findViewById(R.id.tv_today);
        tv_yesterday = (TextView) topView.findViewById(R.id.tv_yesterday);
        tv_month = (TextView) topView.findViewById(R.id.tv_month);

        iv_tag1 = (ImageView) topView.findViewById(R.id.iv_tag1);
        iv_tag2 = (ImageView) topView.findViewById(R.id.iv_tag2);
        iv_tag3 = (ImageView) topView.findViewById(R.id.iv_tag3);
        // These two labels correspond to topUI indexes 0 (this month) and 1 (last month).
        tv_today.setText("本月");
        tv_yesterday.setText("上月");
        tv_month.setVisibility(View.GONE);

        layout_sort = topView.findViewById(R.id.layout_sort); // 可排序的那个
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

        layout_t1 = topView.findViewById(R.id.layout_t1);
        layout_t2 = topView.findViewById(R.id.layout_t2);
        layout_t3 = topView.findViewById(R.id.layout_t3);
        layout_t4 = topView.findViewById(R.id.layout_t4);

        // Summary cells t1 to t3 are filled by updateOfPage from the response totals; t4 is never
        // set here.
        tv_tag_t1.setText("计提总数量");
        tv_tag_t2.setText("计提总金额");
        tv_tag_t3.setText("绩效总金额");
        layout_t2.setVisibility(View.VISIBLE);
        layout_t3.setVisibility(View.VISIBLE);

        TextView tv_tag = (TextView) topView.findViewById(R.id.tv_tag);
        TextView tv_tag1 = (TextView) topView.findViewById(R.id.tv_tag1);
        TextView tv_tag2 = (TextView) topView.findViewById(R.id.tv_tag2);
        TextView tv_tag3 = (TextView) topView.findViewById(R.id.tv_tag3);

        // Column headings follow the order of the three figures each row binds in
        // getRecyclerViewAdapter.
        tv_tag.setText("绩效规则");
        tv_tag1.setText("计提数量");
        tv_tag2.setText("计提金额");
        tv_tag3.setText("绩效金额");

        // The three sortable headings; onClick maps each one to one orderField value and toggles
        // orderSort.
        topView.findViewById(R.id.layout_tag1).setOnClickListener(this);
        topView.findViewById(R.id.layout_tag2).setOnClickListener(this);
        topView.findViewById(R.id.layout_tag3).setOnClickListener(this);
        tv_today.setOnClickListener(this);
        tv_yesterday.setOnClickListener(this);
        tv_month.setOnClickListener(this);

        layout_xHeaderbar.addView(topView);

        // initCustomTime must come before topUI, because every topUI branch calls setVisibility on
        // layout_cover1, which initCustomTime assigns. topSortBarUI then draws the arrows for the
        // default ruleMoney/desc sort.
        initCustomTime();
        topUI(0);
        topSortBarUI();
    }

    /**
     * Header views cached by initializeView and restyled by topUI and topSortBarUI.
     */
    View layout_top_moreInfo, layout_t1, layout_t2, layout_t3, layout_t4, layout_sort;
    TextView tv_today, tv_yesterday, tv_month;
    ImageView iv_today, iv_yesterday, iv_month;
    TextView tv_t1, tv_t2, tv_t3, tv_t4;
    TextView tv_tag_t1, tv_tag_t2, tv_tag_t3, tv_tag_t4;
    ImageView iv_tag1, iv_tag2, iv_tag3;

    /**
     * Gives the active column a desc or asc arrow and resets the other two to the default icon. If
     * orderField matches none of the three strings, no icon changes. Example: orderField
     * "provisionMoney" with orderSort "asc" gives iv_tag2 the asc icon and sets iv_tag1 and
     * iv_tag3 to default.
     */
    private void topSortBarUI() {
        if (orderField.equals("ruleMoney")) {
            iv_tag1.setImageResource(R.mipmap.desc_default);
            iv_tag2.setImageResource(R.mipmap.desc_default);
            if (orderSort.equals("desc")) {
                iv_tag3.setImageResource(R.mipmap.desc_desc);
            } else {
                iv_tag3.setImageResource(R.mipmap.desc_asc);
            }
        }
        else if (orderField.equals("provisionQuantity")) {
            iv_tag2.setImageResource(R.mipmap.desc_default);
            iv_tag3.setImageResource(R.mipmap.desc_default);
            if (orderSort.equals("desc")) {
                iv_tag1.setImageResource(R.mipmap.desc_desc);
            } else {
                iv_tag1.setImageResource(R.mipmap.desc_asc);
            }
        }
        else if (orderField.equals("provisionMoney")) {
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
     * Highlights the chosen tab (accent text and underline, others grey/white) and sets the query
     * period. Every branch hides layout_cover1 and shows layout_sort.
     */
    private void topUI(int index) { // 0本月  1上月  2本月起止日期  其他：不选中，按本月查询

        switch (index) {
            case 0:
                layout_sort.setVisibility(View.VISIBLE);
                layout_cover1.setVisibility(View.GONE);

                tv_today.setTextColor(getResources().getColor(R.color.talvonia_color_4));
                tv_yesterday.setTextColor(Color.parseColor("#666666"));
                tv_month.setTextColor(Color.parseColor("#666666"));

                iv_today.setBackgroundColor(getResources().getColor(R.color.talvonia_color_4));
                iv_yesterday.setBackgroundColor(Color.parseColor("#ffffff"));
                iv_month.setBackgroundColor(Color.parseColor("#ffffff"));

                // The month is read from the first day of the current month, which has the same
                // month number as today.
                year = Integer.parseInt(XDateUtils.getStringOfCurrent("yyyy"));
                Date startD = XDateUtils.firstDayOfMonth(new Date());
                month = Integer.parseInt(XDateUtils.getStringOfDate(startD, "MM"));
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
                // Year and month are both read from the same lastDate, so they stay consistent
                // when the previous month falls in the previous year.
                Date lastDate = XDateUtils.getLastMonth(new Date());
                year = Integer.parseInt(XDateUtils.getStringOfDate(lastDate, "yyyy"));
                month = Integer.parseInt(XDateUtils.getStringOfDate(lastDate, "MM"));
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

                // Gives beginDate as yyyy-MM-01 00:00:00 and endDate as the month's last day at
                // 23:59:59. year and month keep their earlier values in this branch.
                String start = XDateUtils.getStringOfDate(XDateUtils.firstDayOfMonth(new Date()), "yyyy-MM-dd");
                String end = XDateUtils.getStringOfDate(XDateUtils.lastDayOfMonth(new Date()), "yyyy-MM-dd");

                beginDate = start + time1;
                endDate = end + time2;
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

                // Reached through topUI(10) from onActivityResult when the filter's month is
                // neither this nor last month. The custom range is cleared, no tab is highlighted,
                // and the chosen month travels in filterList instead.
                beginDate = null;
                endDate = null;
                year = Integer.parseInt(XDateUtils.getStringOfCurrent("yyyy"));
                Date currentMonth = XDateUtils.firstDayOfMonth(new Date());
                month = Integer.parseInt(XDateUtils.getStringOfDate(currentMonth, "MM"));
                break;
        }
    }

    /**
     * year and month are sent with every request. beginDate and endDate are set by topUI case 2
     * and the custom pickers, and bt_ok checks them for null.
     */
    String beginDate, endDate;
    ViewGroup layout_cover1;
    int year;
    int month;

    @Override
    public void onClick(View v) {
        // The base class gets the click before the ids below are matched.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.x_titlebar_right_tv:
                // The current filterList is handed to the filter screen; request code 10000 is
                // matched in onActivityResult.
                startActivityForResult(FilterActivity.createIntent(activity, "guidePerformance", "report", filterList), 10000);
                break;
            case R.id.tv_today: // 本月
                // A tab click drops earlier filter choices so the tab's month alone drives the
                // next load from the first page.
                filterList.clear();
                topUI(0);
                restartToGetFristPage();
                break;
            case R.id.tv_yesterday: // 上月
                filterList.clear();
                topUI(1);
                restartToGetFristPage();
                break;
            case R.id.tv_month:
                filterList.clear();
                topUI(2);
                restartToGetFristPage();
                break;
            case R.id.layout_tag1:
                // Tapping the active column flips its direction, while tapping another column
                // switches to it in desc. Example: from ruleMoney/desc, one tap gives
                // provisionQuantity/desc and a second tap gives provisionQuantity/asc.
                if (orderField.equals("provisionQuantity")) {
                    if (orderSort.equals("desc")) {
                        orderSort = "asc"; // 本身是降序，就修改为升序
                    } else {
                        orderSort = "desc"; // 本身是升序，就修改为降序
                    }
                } else { // 默认新项是降序
                    orderField = "provisionQuantity";
                    orderSort = "desc";
                }
                topSortBarUI();

                restartToGetFristPage();
                break;
            case R.id.layout_tag2:
                if (orderField.equals("provisionMoney")) {
                    if (orderSort.equals("desc")) {
                        orderSort = "asc"; // 本身是降序，就修改为升序
                    } else {
                        orderSort = "desc"; // 本身是升序，就修改为降序
                    }
                } else { // 默认新项是降序
                    orderField = "provisionMoney";
                    orderSort = "desc";
                }
                topSortBarUI();

                restartToGetFristPage();
                break;
            case R.id.layout_tag3:
                if (orderField.equals("ruleMoney")) {
                    if (orderSort.equals("desc")) {
                        orderSort = "asc"; // 本身是降序，就修改为升序
                    } else {
                        orderSort = "desc"; // 本身是升序，就修改为降序
                    }
                } else { // 默认新项是降序
                    orderField = "ruleMoney";
                    orderSort = "desc";
                }
                topSortBarUI();


                restartToGetFristPage();
                break;
            case R.id.tv_startTime:
                // monthOfYear from DatePickerDialog is zero-based, hence the +1, and month and day
                // are zero-padded. Example: monthOfYear 2 and day 7 give yyyy-03-07, and with the
                // default " 00:00" beginDate becomes yyyy-03-07 00:00:00.
                api.showDatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        time_custom_start = year + "-" + ((monthOfYear + 1 < 10) ? "0" + (monthOfYear + 1) : (monthOfYear + 1)) + "-" +
                                ((dayOfMonth < 10) ? "0" + dayOfMonth : dayOfMonth);
                        tv_startTime.setText(time_custom_start);

                        // The start time label is shown only once a start date exists to combine
                        // it with.
                        tv_startTimeX.setVisibility(View.VISIBLE);

                        beginDate = time_custom_start + time_custom_startX + ":00";
                    }
                });
                break;
            case R.id.tv_startTimeX:
                api.showTimePickerDialog(activity, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int h, int m) {
                        // Hours and minutes are zero-padded and the leading space is kept so the
                        // value joins the date directly. beginDate stays null until a start date
                        // has been picked.
                        time_custom_startX = " " + ((h < 10) ? "0" + h : "" + h) + ":" + ((m < 10) ? "0" + m : "" + m);
                        tv_startTimeX.setText(time_custom_startX);
                        beginDate = time_custom_start == null ? null : time_custom_start + time_custom_startX + ":00";
                    }
                });
                break;
            case R.id.tv_endTime:
                api.showDatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        time_custom_end = year + "-" + ((monthOfYear + 1 < 10) ? "0" + (monthOfYear + 1) : (monthOfYear + 1)) + "-" +
                                ((dayOfMonth < 10) ? "0" + dayOfMonth : dayOfMonth);
                        tv_endTime.setText(time_custom_end);

                        tv_endTimeX.setVisibility(View.VISIBLE);
                        // ":59" makes the end minute inclusive, e.g. " 23:59" gives yyyy-MM-dd
                        // 23:59:59.
                        endDate = time_custom_end + time_custom_endX + ":59";
                    }
                });
                break;
            case R.id.tv_endTimeX:
                api.showTimePickerDialog(activity, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int h, int m) {
                        time_custom_endX = " " + ((h < 10) ? "0" + h : "" + h) + ":" + ((m < 10) ? "0" + m : "" + m);
                        tv_endTimeX.setText(time_custom_endX);
                        // As for the start, endDate is rebuilt only when an end date already
                        // exists.
                        endDate = time_custom_end == null ? null : time_custom_end + time_custom_endX + ":59";
                    }
                });
                break;
            // Both bounds must be set before the panel closes and the list reloads; otherwise a
            // toast is shown and nothing changes.
            case R.id.bt_ok:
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
        }
    }


    String time_custom_start, time_custom_end;
    TextView tv_startTimeX, tv_endTimeX;
    TextView tv_startTime, tv_endTime;

    /**
     * Builds the custom start/end panel inside layout_cover1, which is taken from the base page.
     * All five of its controls route clicks back to onClick, and the time labels start with the
     * default times.
     */
    private void initCustomTime() {

        layout_cover1 = (ViewGroup) getItemView(R.id.layout_cover1);
        View currentView = api.getView(activity, R.layout.c_data_analysis_custom_time);
        currentView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        currentView.setBackgroundColor(Color.parseColor("#ffffff"));
        tv_startTime = (TextView) currentView.findViewById(R.id.tv_startTime);
        tv_startTimeX = (TextView) currentView.findViewById(R.id.tv_startTimeX);
        tv_endTime = (TextView) currentView.findViewById(R.id.tv_endTime);
        tv_endTimeX = (TextView) currentView.findViewById(R.id.tv_endTimeX);
        currentView.findViewById(R.id.bt_ok).setOnClickListener(this);
        currentView.findViewById(R.id.tv_startTime).setOnClickListener(this);
        currentView.findViewById(R.id.tv_startTimeX).setOnClickListener(this);
        currentView.findViewById(R.id.tv_endTime).setOnClickListener(this);
        currentView.findViewById(R.id.tv_endTimeX).setOnClickListener(this);
        tv_startTimeX.setText(time_custom_startX);
        tv_endTimeX.setText(time_custom_endX);


        layout_cover1.addView(currentView);
    }

    /**
     * filterList is cleared on tab clicks, replaced wholesale in onActivityResult, and passed to
     * both the filter screen and each request. list backs the adapter and is refilled in place by
     * updateOfPage. The default sort matches the arrows drawn at start-up.
     */
    private List<FilterBean> filterList = new ArrayList<>();
    List<Bean_DataLine_gerenjixiao> list = new ArrayList<>();
    String orderField = "ruleMoney";
    String orderSort = "desc";

    @Override
    public void updateOfPage(int pageIndex) {
        showLoad(false);

        // The request carries the page number, the fixed "performance" type, year, month, sort
        // direction, sort field and the filter choices.
        apii.dataAnalysis_gerenjixiao_forGongHuoGuanLi(activity, pageIndex, "performance", year, month, orderSort, orderField, filterList, new XResponseListener<Response_Data_Analysis_GRJX>() {
            @Override
            public void succeed(Response_Data_Analysis_GRJX response) {
                setSwipeRefreshLayoutIsRefreshing(false);
                hideLoad();

                // Paging state is stored in the inherited fields that the base page uses to decide
                // on further pages.
                PageIndex = response.PageIndex;
                PageCount = response.PageCount;

                // The header totals are refreshed on every page, not only the first.
                tv_t1.setText(XNumberUtils.formatDoubleX(response.provisionQuantity));
                tv_t2.setText(XNumberUtils.formatDoubleX(response.provisionMoney));
                tv_t3.setText(XNumberUtils.formatDoubleX(response.ruleMoney));

                // A response for page 0 or 1 counts as a fresh load and drops old rows; any later
                // page appends. A null DataLine adds nothing but still triggers a redraw.
                if (PageIndex == 1 || PageIndex == 0) {
                    list.clear();
                }

                List<Bean_DataLine_gerenjixiao> DataLine = response.DataLine;
                if (DataLine != null) {
                    list.addAll(DataLine);
                }

                adapter.notifyDataSetChanged();
            }

            @Override
            public void failed(int errorCode, String errorString) {
                // On failure the loading state ends and the error text is shown; rows already
                // loaded stay.
                setSwipeRefreshLayoutIsRefreshing(false);
                hideLoad();
                toast(errorString);
            }
        });
    }

    @Override
    public int getRecyclerViewDividerHeight() {
        // Height 0 and a null colour mean no row divider is drawn.
        return 0;
    }

    @Override
    public String getRecyclerViewDividerColor() {
        return null;
    }

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        // Each row shows the rule name and its three figures, with the performance amount in the
        // accent colour. No header or footer view is passed, so position indexes list directly.
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_data_analysis_detial_yj_item, null, new X1BaseListener() {
            @Override
            public void viewHolder(X1BaseViewHolder vh, int position) {
                Bean_DataLine_gerenjixiao b = list.get(position);
                vh.setTextView(R.id.tv_name, b.ruleName);
                vh.setTextView(R.id.tv_tag1, XNumberUtils.formatDoubleX(b.provisionQuantity));
                vh.setTextView(R.id.tv_tag2, XNumberUtils.formatDoubleX(b.provisionMoney));
                vh.setTextView(R.id.tv_tag3, XNumberUtils.formatDoubleX(b.ruleMoney));
                TextView tv_tag3 = vh.getTextView(R.id.tv_tag3);
                tv_tag3.setTextColor(getResources().getColor(R.color.talvonia_color_4));
            }

            @Override
            public void onItemClick(X1BaseViewHolder viewHolder, View v, int position) {
                Bean_DataLine_gerenjixiao b = list.get(position);
                // Tapping a row opens the per-rule detail list with that row's bean.
                startActivityWithAnim(JiXiaoGerenDetailListActivity.class, false, b);
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {

            }
        });
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        // No ids are registered here; initializeView and initCustomTime attach click listeners
        // themselves.
        return new int[0];
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is read only for a RESULT_OK result.
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == 10000) {
            String json = data.getStringExtra("item");
            // The filter screen's "item" extra is parsed as a JSON list and replaces filterList.
            filterList = new Gson().fromJson(json, new TypeToken<List<FilterBean>>() {
            }.getType());

            // Only the first entry whose typeName is "年月" and which has items is used, and its
            // first item's name is compared with the current and previous months as yyyy-MM. The
            // previous month is found by moving five days past the first of the month and stepping
            // back one month, so the date sits inside the month before the step.
            for (FilterBean item : filterList) {
                if (!"年月".equals(item.typeName)) continue;
                List<FilterItemBean> items = item.items;
                if (items == null || items.isEmpty()) continue;
                FilterItemBean iitem = items.get(0);

                String currentMoth = XDateUtils.getStringOfCurrent("yyyy-MM");

                Date firstDayOfMonth = XDateUtils.firstDayOfMonth(new Date());
                Date newD = XDateUtils.addDay(firstDayOfMonth, 5);
                Date pre = XDateUtils.addMonth(newD, -1);
                String preMoth = XDateUtils.getStringOfDate(pre, "yyyy-MM");

                // A match selects tab 0 or 1; any other month goes to topUI's default branch with
                // no tab highlighted. The list reloads whether or not a year-month entry was
                // found.
                if (iitem.itemName.equals(currentMoth)) {
                    topUI(0);
                } else if (iitem.itemName.equals(preMoth)) {
                    topUI(1);
                } else {
                    topUI(10);
                }
                break;
            }
            restartToGetFristPage();
        }
    }


}
