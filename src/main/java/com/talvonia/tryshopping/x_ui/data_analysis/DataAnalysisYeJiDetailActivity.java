/*
 * Shows a paged list of per-user performance rows (name, member count, order count, sale amount)
 * for a chosen date range, sort column and filter set. Header tabs pick today, yesterday or the
 * current month, and topUI turns that choice into the beginDate and endDate strings. The sort
 * headers toggle orderField and orderSort and redraw their arrows through topSortBarUI. A
 * custom-range panel fills the same two fields from date and time pickers. Each change then calls
 * restartToGetFristPage, and updateOfPage sends the shared date, sort and filter state with every
 * page request and merges the reply into list.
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
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.shujufenxi.Bean_DateJson_YJ;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.shujufenxi.Response_Data_Analysis_YJ;

import hyl.xsdk.sdk.api.android.utils.XDateUtils;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DataAnalysisYeJiDetailActivity extends XBasePageListActivity {

    /**
     * Suffixes added to a yyyy-MM-dd day so that a preset range covers the whole day. For example,
     * a day string plus time1 gives "yyyy-MM-dd 00:00:00", and plus time2 gives "yyyy-MM-dd
     * 23:59:59".
     */
    String time1 = " 00:00:00";
    String time2 = " 23:59:59";

    /**
     * Inflates the header, stores its views in fields that topUI and topSortBarUI change later,
     * and sends its clicks to onClick. initCustomTime must run before topUI(0), because topUI
     * hides layout_cover1 and layout_cover1 is only assigned in initCustomTime. topUI(0) then
     * seeds beginDate and endDate with today.
     */
    @Override
    public void initializeView() {
        setXTitleBar_CenterText("业绩概况");
        setXTitleBar_RightText("筛选");
        setXTitleBar_RightTextColor(R.color.x_talvonia_color_4);
        View topView = api.getView(activity, R.layout.c_topbar_data_analysis_detail_yeji);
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
        layout_t1 = topView.findViewById(R.id.layout_t1);
        layout_t2 = topView.findViewById(R.id.layout_t2);
        layout_t3 = topView.findViewById(R.id.layout_t3);
        layout_t4 = topView.findViewById(R.id.layout_t4);
        layout_top_moreInfo = topView.findViewById(R.id.layout_top_moreInfo);
        // The extra-info row under the header stays hidden on this screen.
        layout_top_moreInfo.setVisibility(View.GONE);

        topView.findViewById(R.id.layout_tag1).setOnClickListener(this);
        topView.findViewById(R.id.layout_tag2).setOnClickListener(this);
        topView.findViewById(R.id.layout_tag3).setOnClickListener(this);
        tv_today.setOnClickListener(this);
        tv_yesterday.setOnClickListener(this);
        tv_month.setOnClickListener(this);
        // The header is placed inside the inherited header container above the list.
        layout_xHeaderbar.addView(topView);

        initCustomTime();
        topUI(0);
        topSortBarUI();
    }

    @Override
    public int getRecyclerViewDividerHeight() {
        return 0;
    }

    @Override
    public String getRecyclerViewDividerColor() {
        return null;
    }

    /**
     * Binds each row from list by position. Counts are turned into text by string concatenation,
     * and saleAmount is shown with two decimal places through XNumberUtils.formatDouble.
     */
    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_data_analysis_detial_yj_item, null, new X1BaseListener() {
            @Override
            public void viewHolder(X1BaseViewHolder viewHolder, int position) {
                Bean_DateJson_YJ entity = list.get(position);
                viewHolder.setTextView(R.id.tv_name, entity.userName);
                viewHolder.setTextView(R.id.tv_tag1, "" + entity.memberCount);
                viewHolder.setTextView(R.id.tv_tag2, "" + entity.orderCount);
                viewHolder.setTextView(R.id.tv_tag3, XNumberUtils.formatDouble(2, entity.saleAmount));
            }

            @Override
            public void onItemClick(X1BaseViewHolder viewHolder, View itemView, int position) {
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder viewHolder, View itemView, int position) {

            }
        });
    }

    /**
     * No ids are registered here, because click listeners are set by hand in initializeView and
     * initCustomTime.
     */
    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[0];
    }

    /**
     * Backing list shared with the adapter. updateOfPage changes it in place and then notifies the
     * adapter, so the field must keep pointing at the same list object.
     */
    List<Bean_DateJson_YJ> list = new ArrayList<>();

    /**
     * Fetches one page with the current beginDate, endDate, orderField, orderSort and filterList.
     * Both callbacks stop the refresh spinner and the loading view, so neither stays visible after
     * a reply.
     */
    @Override
    public void updateOfPage(int page) {
        showLoad(false);
        apii.dataAnalysis_yj_forGongHuoGuanLi(activity, page, beginDate, endDate, orderField, orderSort, filterList, new XResponseListener<Response_Data_Analysis_YJ>() {
            @Override
            public void succeed(Response_Data_Analysis_YJ response) {
                setSwipeRefreshLayoutIsRefreshing(false);
                hideLoad();
                // The server's page position is stored in the inherited paging fields.
                PageIndex = response.PageIndex;
                PageCount = response.PageCount;
                // Page 1 or 0 means a fresh query, so the old rows are dropped; later pages
                // append. For example, a reply with PageIndex 2 keeps page 1's rows and adds the
                // new rows after them.
                if (PageIndex == 1 || PageIndex == 0) {
                    list.clear();
                }
                List<Bean_DateJson_YJ> list2 = response.DateJson;
                // A null DateJson adds nothing, but the adapter is still notified, so a cleared
                // first page shows as empty.
                if (list2 != null) {
                    list.addAll(list2);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failed(int errorCode, String errorMessage) {
                setSwipeRefreshLayoutIsRefreshing(false);
                hideLoad();
                toast(errorMessage);
            }
        });
    }

    /**
     * Puts the direction arrow on the header that matches orderField (iv_tag1 memberCount, iv_tag2
     * orderCount, iv_tag3 saleAmount) and resets the other two to the default icon. Any other
     * orderField leaves all three icons as they are.
     */
    private void topSortBarUI() {
        if (orderField.equals("saleAmount")) {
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
        } else if (orderField.equals("orderCount")) {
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
     * Overlay container that holds the custom-range panel; topUI and the confirm button hide it.
     */
    ViewGroup layout_cover1;

    /**
     * Inflates the custom-range panel into layout_cover1, sizes it to fill the parent on a white
     * background, and sends the pickers and the confirm button to onClick. The time labels start
     * from time_custom_startX and time_custom_endX, which the field initializers have already set
     * by the time this runs.
     */
    private void initCustomTime() {
        layout_cover1 = (ViewGroup) getItemView(R.id.layout_cover1);
        View view = api.getView(activity, R.layout.c_data_analysis_custom_time);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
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
        tv_startTimeX.setText(time_custom_startX);
        tv_endTimeX.setText(time_custom_endX);
        layout_cover1.addView(view);
    }

    /**
     * Highlights one of the three range tabs and sets the date bounds: 0 is today, 1 is yesterday,
     * and 2 runs from the first to the last day of the current month. Any other value clears every
     * highlight and sets both bounds to null. Every branch shows the sort bar and hides the custom
     * overlay.
     */
    private void topUI(int pos) {
        switch (pos) {
            case 0://今天
                layout_sort.setVisibility(View.VISIBLE);
                layout_cover1.setVisibility(View.GONE);
                tv_today.setTextColor(getResources().getColor(R.color.talvonia_color_4));
                tv_yesterday.setTextColor(Color.parseColor("#666666"));
                tv_month.setTextColor(Color.parseColor("#666666"));
                iv_today.setBackgroundColor(getResources().getColor(R.color.talvonia_color_4));
                iv_yesterday.setBackgroundColor(Color.parseColor("#ffffff"));
                iv_month.setBackgroundColor(Color.parseColor("#ffffff"));
                // Both bounds use the same day, so beginDate ends in " 00:00:00" and endDate ends
                // in " 23:59:59".
                String ss = XDateUtils.getStringOfCurrent("yyyy-MM-dd");
                beginDate = ss + time1;
                endDate = ss + time2;
                break;
            case 1://昨天
                layout_sort.setVisibility(View.VISIBLE);
                layout_cover1.setVisibility(View.GONE);
                tv_today.setTextColor(Color.parseColor("#666666"));
                tv_yesterday.setTextColor(getResources().getColor(R.color.talvonia_color_4));
                tv_month.setTextColor(Color.parseColor("#666666"));
                iv_today.setBackgroundColor(Color.parseColor("#ffffff"));
                iv_yesterday.setBackgroundColor(getResources().getColor(R.color.talvonia_color_4));
                iv_month.setBackgroundColor(Color.parseColor("#ffffff"));

                // One day is subtracted from now, and the yyyy-MM-dd formatting drops the time of
                // day.
                Date date = XDateUtils.addDay(new Date(), -1);
                String s = XDateUtils.getStringOfDate(date, "yyyy-MM-dd");
                beginDate = s + time1;
                endDate = s + time2;
                break;
            case 2://本月
                layout_sort.setVisibility(View.VISIBLE);
                layout_cover1.setVisibility(View.GONE);
                tv_today.setTextColor(Color.parseColor("#666666"));
                tv_yesterday.setTextColor(Color.parseColor("#666666"));
                tv_month.setTextColor(getResources().getColor(R.color.talvonia_color_4));
                iv_today.setBackgroundColor(Color.parseColor("#ffffff"));
                iv_yesterday.setBackgroundColor(Color.parseColor("#ffffff"));
                iv_month.setBackgroundColor(getResources().getColor(R.color.talvonia_color_4));

                // The bounds come from the first and the last calendar day of the month containing
                // now.
                Date date2 = XDateUtils.firstDayOfMonth(new Date());
                String s2 = XDateUtils.getStringOfDate(date2, "yyyy-MM-dd");
                Date date3 = XDateUtils.lastDayOfMonth(new Date());
                String s3 = XDateUtils.getStringOfDate(date3, "yyyy-MM-dd");
                beginDate = s2 + time1;
                endDate = s3 + time2;
                break;
            default://其他：不限日期
                layout_sort.setVisibility(View.VISIBLE);
                layout_cover1.setVisibility(View.GONE);
                tv_today.setTextColor(Color.parseColor("#666666"));
                tv_yesterday.setTextColor(Color.parseColor("#666666"));
                tv_month.setTextColor(Color.parseColor("#666666"));
                iv_today.setBackgroundColor(Color.parseColor("#ffffff"));
                iv_yesterday.setBackgroundColor(Color.parseColor("#ffffff"));
                iv_month.setBackgroundColor(Color.parseColor("#ffffff"));
                // Null bounds go to the request as they are; the case comment marks them as no
                // date limit.
                beginDate = null;
                endDate = null;
                break;
        }
    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.bt_ok:
                // Confirming needs both bounds to be set. It then shows the sort bar, hides the
                // overlay and reloads from the first page.
                if (beginDate == null) {
                    toast("请选择开始时间");
                } else if (endDate == null) {
                    toast("请选择结束时间");
                } else {
                    layout_sort.setVisibility(View.VISIBLE);
                    layout_cover1.setVisibility(View.GONE);
                    restartToGetFristPage();
                }
                break;
            case R.id.layout_tag1:
                // Tapping the active column flips asc and desc; tapping another column switches to
                // it, starting at desc. For example, from saleAmount desc, one tap here gives
                // memberCount desc, and a second tap gives memberCount asc.
                if (orderField.equals("memberCount")) {
                    if (orderSort.equals("desc")) {
                        orderSort = "asc";
                    } else {
                        orderSort = "desc";
                    }
                } else {
                    orderField = "memberCount";
                    orderSort = "desc";
                }
                // The arrows are redrawn before the reload so the icons match the new sort right
                // away.
                topSortBarUI();
                restartToGetFristPage();
                break;
            case R.id.layout_tag2:
                if (orderField.equals("orderCount")) {
                    if (orderSort.equals("desc")) {
                        orderSort = "asc";
                    } else {
                        orderSort = "desc";
                    }
                } else {
                    orderField = "orderCount";
                    orderSort = "desc";
                }
                topSortBarUI();
                restartToGetFristPage();
                break;
            case R.id.layout_tag3:
                if (orderField.equals("saleAmount")) {
                    if (orderSort.equals("desc")) {
                        orderSort = "asc";
                    } else {
                        orderSort = "desc";
                    }
                } else {
                    orderField = "saleAmount";
                    orderSort = "desc";
                }
                topSortBarUI();
                restartToGetFristPage();
                break;
            case R.id.tv_endTime:
                api.showDatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // The picker's monthOfYear is zero-based, hence the +1. Month and day are
                        // padded to two digits, so month index 0 and day 5 become "-01-05".
                        time_custom_end = year + "-" + (monthOfYear + 1 < 10 ? ("0" + (monthOfYear + 1)) : (monthOfYear + 1)) + "-" + (dayOfMonth < 10 ? ("0" + dayOfMonth) : dayOfMonth);//转换为 yyyy-MM-dd 格式
                        tv_endTime.setText(time_custom_end);
                        tv_endTimeX.setVisibility(View.VISIBLE);
                        // The minute is completed with ":59" so the end time includes its whole
                        // minute.
                        endDate = time_custom_end + time_custom_endX + ":59";
                    }
                });
                break;
            case R.id.tv_endTimeX:
                api.showTimePickerDialog(activity, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        // Builds " HH:mm" with a leading space, so that it joins directly after
                        // the date string. For example, 9:05 becomes " 09:05".
                        time_custom_endX = " " + (hourOfDay < 10 ? ("0" + hourOfDay) : ("" + hourOfDay)) + ":" + (minute < 10 ? ("0" + minute) : ("" + minute));
                        tv_endTimeX.setText(time_custom_endX);
                        // Without a picked date the end stays unset, so confirming asks for it.
                        endDate = time_custom_end == null ? null : time_custom_end + time_custom_endX + ":59";
                    }
                });
                break;
            case R.id.tv_month:
                // Preset tabs empty the filter list so that no earlier filter choice goes out with
                // the new range.
                filterList.clear();
                topUI(2);
                restartToGetFristPage();
                break;
            case R.id.tv_startTime:
                api.showDatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // Same zero-based month and padding as the end date picker.
                        time_custom_start = year + "-" + (monthOfYear + 1 < 10 ? ("0" + (monthOfYear + 1)) : (monthOfYear + 1)) + "-" + (dayOfMonth < 10 ? ("0" + dayOfMonth) : dayOfMonth);//转换为 yyyy-MM-dd 格式
                        tv_startTime.setText(time_custom_start);
                        tv_startTimeX.setVisibility(View.VISIBLE);
                        // The start is completed with ":00" to match the " 00:00:00" form of
                        // time1.
                        beginDate = time_custom_start + time_custom_startX + ":00";
                    }
                });
                break;
            case R.id.tv_startTimeX:
                api.showTimePickerDialog(activity, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        // Same " HH:mm" format as the end time.
                        time_custom_startX = " " + (hourOfDay < 10 ? ("0" + hourOfDay) : ("" + hourOfDay)) + ":" + (minute < 10 ? ("0" + minute) : ("" + minute));
                        tv_startTimeX.setText(time_custom_startX);
                        // A start time picked before any start date leaves beginDate null, so
                        // confirming asks for the start.
                        beginDate = time_custom_start == null ? null : time_custom_start + time_custom_startX + ":00";
                    }
                });
                break;
            case R.id.tv_today:
                filterList.clear();
                topUI(0);
                restartToGetFristPage();
                break;
            case R.id.tv_yesterday:
                filterList.clear();
                topUI(1);
                restartToGetFristPage();
                break;
            case R.id.x_titlebar_right_tv://筛选
                // Opens the filter screen with the current filterList; its result returns under
                // request code 10000 and is handled in onActivityResult.
                startActivityForResult(FilterActivity.createIntent(activity, "guideMemberAnalysis", "report", filterList), 10000);
                break;
        }
    }

    View layout_sort;
    View layout_top_moreInfo;
    TextView tv_today;
    TextView tv_yesterday, tv_month;
    ImageView iv_tag1, iv_tag2, iv_tag3;
    ImageView iv_today, iv_yesterday, iv_month;

    TextView tv_t1, tv_t2, tv_t3, tv_t4;
    TextView tv_tag_t1, tv_tag_t2, tv_tag_t3, tv_tag_t4;
    View layout_t1, layout_t2, layout_t3, layout_t4;

    /**
     * yyyy-MM-dd strings from the custom date pickers; they stay null until a date is picked.
     */
    String time_custom_start;
    String time_custom_end;
    /**
     * Default picker times. With ":00" or ":59" appended they give the same times of day as time1
     * and time2.
     */
    String time_custom_startX = " 00:00";
    String time_custom_endX = " 23:59";

    /**
     * Range bounds sent with every page request. topUI sets both to null for its no-limit case.
     */
    String beginDate;
    String endDate;
    /**
     * The default sort is saleAmount desc, which is the state topSortBarUI draws at startup as the
     * iv_tag3 arrow.
     */
    String orderField = "saleAmount";
    String orderSort = "desc";
    TextView tv_startTime, tv_startTimeX, tv_endTime, tv_endTimeX;

    /**
     * Sent with each request. onActivityResult replaces it, and the preset tabs empty it.
     */
    private List<FilterBean> filterList = new ArrayList<>();

    /**
     * Replaces filterList with the JSON list returned under the key "item". In the first
     * CreateDate entry that has items, the first item's name picks a preset: the today, yesterday
     * and month labels map to topUI 0, 1 and 2, and any other name maps to 10, which clears the
     * dates. Without such an entry the previous range stays. The list is always reloaded from the
     * first page.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 10000) {//筛选结果
            String json = data.getStringExtra("item");
            List<FilterBean> list = new Gson().fromJson(json, new TypeToken<List<FilterBean>>() {
            }.getType());
            filterList = list;
            for (FilterBean bean : filterList) {//取到日期，设置beginDate和endDate
                if ("CreateDate".equals(bean.typeCode)) {
                    List<FilterItemBean> items = bean.items;
                    if (items == null) {
                        continue;
                    }
                    FilterItemBean iitem = items.get(0);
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
            }
            restartToGetFristPage();
        }
    }
}
