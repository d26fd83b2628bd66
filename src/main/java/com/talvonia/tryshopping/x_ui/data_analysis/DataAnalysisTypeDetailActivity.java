/*
 * Shows a paged sales report grouped by goods category, with a header that holds the totals, the
 * today / yesterday / this-month / custom date tabs and the sales-count / sales-amount sort
 * toggles. The date range (beginDate, endDate), the sort pair (xiaoshouSort, orderSort) and
 * filterList are shared state: the click handlers and the filter-screen result change them and
 * then call restartToGetFristPage. updateOfPage sends those values with the requested page index.
 * Its response fills the total boxes and either replaces or extends list, which the adapter
 * renders row by row.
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
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.shujufenxi.Bean_DataAnalysis_Type_DateJson;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.shujufenxi.Bean_TotalJson_fx_common;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.shujufenxi.Response_Data_Analysis_Type;

import hyl.xsdk.sdk.api.android.utils.XDateUtils;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DataAnalysisTypeDetailActivity extends XBasePageListActivity {

    /**
     * Total boxes in the header; only the first two are labelled and filled here (sales count and
     * sales amount).
     */
    View layout_t1, layout_t2, layout_t3, layout_t4;
    TextView tv_t1, tv_t2, tv_t3, tv_t4;
    TextView tv_tag_t1, tv_tag_t2, tv_tag_t3, tv_tag_t4;
    /**
     * Date tab labels and the underline images beneath them; topUI colours the selected pair and
     * greys the rest.
     */
    TextView tv_today, tv_yesterday, tv_month;
    ImageView iv_today, iv_yesterday, iv_month;
    View layout_sort;
    ImageView iv_xiaoliang, iv_xiaoshoue;
    /**
     * Field the server sorts by; it starts on sales amount, so the first load is ordered by
     * amount, highest first.
     */
    String xiaoshouSort = "saleAmount";//销量("saleCount"),销售额("saleAmount")
    String orderSort = "desc";//"desc" 或 "asc"

    //----------------自定义时间---------------
    ViewGroup layout_cover1;
    TextView tv_startTime, tv_endTime;
    TextView tv_startTimeX, tv_endTimeX;


    /**
     * Appended to a "yyyy-MM-dd" day string so a preset tab covers the whole day, giving
     * "yyyy-MM-dd 00:00:00" to "yyyy-MM-dd 23:59:59".
     */
    String time1 = " 00:00:00";
    String time2 = " 23:59:59";

    /**
     * Null until the matching date picker is used; once set, it keeps its value when the user
     * switches tabs, so a later time pick reuses it.
     */
    String time_custom_start;//自定义开始时间的年月日
    String time_custom_end;//自定义结束时间的年月日
    /**
     * Both carry a leading space so they can be glued directly after a "yyyy-MM-dd" string.
     */
    String time_custom_startX = " 00:00";//自定义开始时间的时分,如05:35
    String time_custom_endX = " 23:59";//自定义结束时间的时分,如19:20
    /**
     * Range sent with each page request; null means a custom range is not yet complete, which
     * bt_ok checks before reloading.
     */
    String beginDate;
    String endDate;
    //----------------筛选---------------
    private List<FilterBean> filterList = new ArrayList();

    @Override
    public void initializeView() {

        // The title-bar right text acts as the filter button; onClick handles it through
        // x_titlebar_right_tv.
        setXTitleBar_CenterText("商品类别");
        setXTitleBar_RightText("筛选");
        setXTitleBar_RightTextColor(R.color.x_talvonia_color_4);

        View view = api.getView(activity, R.layout.c_topbar_data_analysis_detail_sale);
        tv_today = (TextView) view.findViewById(R.id.tv_today);
        tv_yesterday = (TextView) view.findViewById(R.id.tv_yesterday);
        tv_month = (TextView) view.findViewById(R.id.tv_month);
        TextView tv_goodTagName = (TextView) view.findViewById(R.id.tv_goodTagName);
        tv_goodTagName.setText("商品类别");

        iv_today = (ImageView) view.findViewById(R.id.iv_today);
        iv_yesterday = (ImageView) view.findViewById(R.id.iv_yesterday);
        iv_month = (ImageView) view.findViewById(R.id.iv_month);

        tv_t1 = (TextView) view.findViewById(R.id.tv_t1);
        tv_t2 = (TextView) view.findViewById(R.id.tv_t2);
        tv_t3 = (TextView) view.findViewById(R.id.tv_t3);
        tv_t4 = (TextView) view.findViewById(R.id.tv_t4);
        tv_tag_t1 = (TextView) view.findViewById(R.id.tv_tag_t1);
        tv_tag_t2 = (TextView) view.findViewById(R.id.tv_tag_t2);
        tv_tag_t3 = (TextView) view.findViewById(R.id.tv_tag_t3);
        tv_tag_t4 = (TextView) view.findViewById(R.id.tv_tag_t4);
        layout_t1 = view.findViewById(R.id.layout_t1);
        layout_t2 = view.findViewById(R.id.layout_t2);
        layout_t3 = view.findViewById(R.id.layout_t3);
        layout_t4 = view.findViewById(R.id.layout_t4);

        tv_tag_t1.setText("销售总数");
        tv_tag_t2.setText("销售总额");

        iv_xiaoliang = (ImageView) view.findViewById(R.id.iv_xiaoliang);
        iv_xiaoshoue = (ImageView) view.findViewById(R.id.iv_xiaoshoue);

        layout_sort = view.findViewById(R.id.layout_sort);
        // The sort bar is made visible here, but topUI hides it again whenever the custom-time
        // panel is showing.
        layout_sort.setVisibility(View.VISIBLE);
        view.findViewById(R.id.layout_xiaoliang).setOnClickListener(this);
        view.findViewById(R.id.layout_xiaoshoue).setOnClickListener(this);

        tv_today.setOnClickListener(this);
        tv_yesterday.setOnClickListener(this);
        tv_month.setOnClickListener(this);

        // The inflated header is added to the page's header bar, so every view looked up above
        // lives there.
        layout_xHeaderbar.addView(view);

        //---------自定义时间的初始文字---------------------------
        initCustomTime();

        // topUI uses layout_cover1, which initCustomTime creates, so it must run after that call;
        // index 0 selects the today tab and sets beginDate and endDate to today's full-day range.
        topUI(0);
        // Sets the sort icons to match the default field and order (amount, descending).
        topSortBarUI();//排序栏
    }

    @Override
    public int getRecyclerViewDividerHeight() {
        return 0;//不要分割线
    }

    @Override
    public String getRecyclerViewDividerColor() {
        return null;//空表示不要分割线
    }

    @Override
    public void updateOfPage(int pageindex) {
        // Shows the loading indicator; both callbacks below hide it and stop the swipe-refresh
        // spinner.
        showLoad(false);
        // Passes the page index, the grouping key "itemtier", the device id, the current range,
        // the sort order and field, and the filter list; the fields are read at call time, so any
        // change made before this call is included.
        apii.dataAnalysis_type_forGongHuoGuanLi(activity,
                pageindex, "itemtier", api.getAndroid_UUID(),
                beginDate, endDate, orderSort, xiaoshouSort, filterList,
                new XResponseListener<Response_Data_Analysis_Type>() {
                    @Override
                    public void succeed(Response_Data_Analysis_Type object) {
                        setSwipeRefreshLayoutIsRefreshing(false);
                        hideLoad();

                        // The server's page numbers are copied back into the inherited paging
                        // fields.
                        PageIndex = object.PageIndex;
                        PageCount = object.PageCount;
                        // Page 1 (or 0) is a fresh load, so old rows are dropped and the new page
                        // replaces them; any later page is appended.
                        if (PageIndex == 1 || PageIndex == 0) {
                            list.clear();
                        }
                        //合计框
                        Bean_TotalJson_fx_common TotalJson = object.TotalJson;
                        // Without a total block the boxes show "0" instead of keeping the figures
                        // from the previous range.
                        if (TotalJson != null) {
                            tv_t1.setText(XNumberUtils.formatDoubleX(TotalJson.quantity));
                            tv_t2.setText(XNumberUtils.formatDoubleX(TotalJson.Money));
                        } else {
                            tv_t1.setText("0");
                            tv_t2.setText("0");
                        }
                        //列表数据
                        List<Bean_DataAnalysis_Type_DateJson> DateJson = object.DateJson;
                        // A null row list adds nothing, so a first page with no rows leaves the
                        // list empty after the clear above.
                        if (DateJson != null) {
                            list.addAll(DateJson);//增加
                        }
                        // Notified in every success case, including an empty result, so a cleared
                        // list is redrawn.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void failed(int errorCode, String errorMessage) {
                        // On failure the list and totals are left as they were, and only the
                        // server message is shown.
                        setSwipeRefreshLayoutIsRefreshing(false);
                        hideLoad();
                        toast(errorMessage);
                    }
                });
    }

    /**
     * Backing list shared with the adapter; updateOfPage changes it in place with clear and
     * addAll, and viewHolder reads it by position.
     */
    List<Bean_DataAnalysis_Type_DateJson> list = new ArrayList<>();

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {

        // Item click and long-click callbacks do nothing, so rows are display-only.
        return new X1Adapter_RecyclerView_addHeaderFooter(list,
                R.layout.d_listview_data_analysis_detial_qty_item, null, new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder holder, View v, int position) {
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder holder, View v, int position) {
            }

            @Override
            public void viewHolder(X1BaseViewHolder viewHolder, int position) {
                Bean_DataAnalysis_Type_DateJson item = list.get(position);
                viewHolder.setTextView(R.id.tv_name, item.MTypeName);
                // Count uses formatDoubleX while the amount is fixed to two decimals through
                // formatDouble(2, ...).
                viewHolder.setTextView(R.id.tv_xiaoliang, XNumberUtils.formatDoubleX(item.SaleCount));
                viewHolder.setTextView(R.id.tv_jine, XNumberUtils.formatDouble(2, item.SaleAmount));
            }
        });
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        // Empty because every click listener in this screen is attached directly in initializeView
        // and initCustomTime.
        return new int[]{};
    }

    private void initCustomTime() {
        // Custom-time panel: it fills the cover layout with a white background and holds the start
        // and end date labels, the time labels and the OK button.
        layout_cover1 = (ViewGroup) getItemView(R.id.layout_cover1);
        //设置自定义
        View view = api.getView(activity, R.layout.c_data_analysis_custom_time);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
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


        // Time labels start at the defaults " 00:00" and " 23:59", so picking only dates gives a
        // range from the start day's 00:00:00 to the end day's 23:59:59.
        tv_startTimeX.setText(time_custom_startX);//自定义开始时间的时分,如05:35
        tv_endTimeX.setText(time_custom_endX);//自定义结束时间的时分,如19:20

        layout_cover1.addView(view);
    }

    //排序栏UI
    private void topSortBarUI() {
        //先重置 第一个字段是销量还是销售额
        if (xiaoshouSort.equals("saleAmount")) {//销售额
            // Only the active column shows a direction icon (down for desc, up for asc), and the
            // other column is reset to the neutral icon; a value matching neither field leaves
            // both icons unchanged.
            if (orderSort.equals("desc")) {
                iv_xiaoshoue.setImageResource(R.mipmap.desc_desc);
            } else {
                iv_xiaoshoue.setImageResource(R.mipmap.desc_asc);
            }
            iv_xiaoliang.setImageResource(R.mipmap.desc_default);
        } else if (xiaoshouSort.equals("saleCount")) {//销量
            if (orderSort.equals("desc")) {
                iv_xiaoliang.setImageResource(R.mipmap.desc_desc);
            } else {
                iv_xiaoliang.setImageResource(R.mipmap.desc_asc);
            }
            iv_xiaoshoue.setImageResource(R.mipmap.desc_default);
        }
    }

    //今天,昨天,本月 在这里修改代码,集中处理,方便
    private void topUI(int index) {
        // Indices 0, 1 and 2 are the preset tabs; any other value, such as the 10 sent from
        // onActivityResult, opens the custom panel.
        switch (index) {
            case 0://今天
                layout_sort.setVisibility(View.VISIBLE);
                layout_cover1.setVisibility(View.GONE);
                tv_today.setTextColor(getResources().getColor(R.color.talvonia_color_4));
                tv_yesterday.setTextColor(Color.parseColor("#666666"));
                tv_month.setTextColor(Color.parseColor("#666666"));
                iv_today.setBackgroundColor(getResources().getColor(R.color.talvonia_color_4));
                iv_yesterday.setBackgroundColor(Color.parseColor("#ffffff"));
                iv_month.setBackgroundColor(Color.parseColor("#ffffff"));

                // Today's date string gives beginDate "yyyy-MM-dd 00:00:00" and endDate with "
                // 23:59:59".
                String todaystr = XDateUtils.getStringOfCurrent("yyyy-MM-dd");
                beginDate = todaystr + time1;
                endDate = todaystr + time2;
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

                // One day is subtracted from now before formatting, so the range covers all of
                // yesterday.
                Date date2 = XDateUtils.addDay(new Date(), -1);
                String yesterday = XDateUtils.getStringOfDate(date2, "yyyy-MM-dd");
                beginDate = yesterday + time1;
                endDate = yesterday + time2;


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

                Date currentTime = new Date();
                // Runs from the first day of the current month at 00:00:00 to its last day at
                // 23:59:59, so days later in the month are included too.
                String monthFirstDay = XDateUtils.getStringOfDate(XDateUtils.firstDayOfMonth(currentTime), "yyyy-MM-dd");
                String monthEndDay = XDateUtils.getStringOfDate(XDateUtils.lastDayOfMonth(currentTime), "yyyy-MM-dd");
                beginDate = monthFirstDay + time1;
                endDate = monthEndDay + time2;
                break;

            default://自定义
                // The sort bar gives way to the custom panel until bt_ok confirms a range.
                layout_sort.setVisibility(View.GONE);
                layout_cover1.setVisibility(View.VISIBLE);
                tv_today.setTextColor(Color.parseColor("#666666"));
                tv_yesterday.setTextColor(Color.parseColor("#666666"));
                tv_month.setTextColor(Color.parseColor("#666666"));
                iv_today.setBackgroundColor(Color.parseColor("#ffffff"));
                iv_yesterday.setBackgroundColor(Color.parseColor("#ffffff"));
                iv_month.setBackgroundColor(Color.parseColor("#ffffff"));
                // Clearing both ends makes bt_ok refuse to reload until a new start and a new end
                // date are picked.
                beginDate = null;
                endDate = null;
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // The base class handles its own clicks first; this switch only acts on the ids below.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_today:
                // Choosing a preset tab drops any filters from the filter screen, so the reload
                // uses only the date range and the sort.
                filterList.clear();
                topUI(0);
                restartToGetFristPage();
                break;
            case R.id.tv_yesterday:
                filterList.clear();
                topUI(1);
                restartToGetFristPage();
                break;
            case R.id.tv_month:
                filterList.clear();
                topUI(2);
                restartToGetFristPage();
                break;
            case R.id.layout_xiaoliang://排序:销量
                // Tapping the active column flips its order, and tapping the other column switches
                // to it in descending order; from amount-desc, tapping amount gives asc, and
                // tapping count gives count-desc.
                if (xiaoshouSort.equals("saleCount")) {
                    if (orderSort.equals("desc")) {
                        orderSort = "asc";
                    } else {
                        orderSort = "desc";
                    }
                } else {
                    xiaoshouSort = "saleCount";
                    orderSort = "desc";//默认从高到低
                }
                topSortBarUI();
                restartToGetFristPage();
                break;
            case R.id.layout_xiaoshoue://排序:销售额
                if (xiaoshouSort.equals("saleAmount")) {
                    if (orderSort.equals("desc")) {
                        orderSort = "asc";
                    } else {
                        orderSort = "desc";
                    }
                } else {
                    xiaoshouSort = "saleAmount";
                    orderSort = "desc";//默认从高到低
                }
                topSortBarUI();
                restartToGetFristPage();
                break;
            case R.id.x_titlebar_right_tv://筛选
                // Opens the filter screen with the current filters; request code 10000 is what
                // onActivityResult matches.
                startActivityForResult(FilterActivity.createIntent(activity, "guideMemberAnalysis", "report", filterList), 10000);
                break;
            case R.id.tv_startTime://选择开始时间的 年月日
                api.showDatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int month,
                                          int dayOfMonth) {
                        // DatePicker months count from zero, hence the +1; month and day are
                        // padded to two digits, so month 2, day 5 gives "yyyy-03-05".
                        time_custom_start = year + "-"
                                + ((month + 1) < 10 ? ("0" + (month + 1)) : (month + 1)) + "-"
                                + (dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth);

                        tv_startTime.setText(time_custom_start);//自定义开始时间的 年月日
                        tv_startTimeX.setVisibility(View.VISIBLE);
                        // Seconds are fixed at :00 for the start, so a start of " 05:35" becomes
                        // "yyyy-MM-dd 05:35:00".
                        beginDate = time_custom_start + time_custom_startX + ":00";
                    }
                });
                break;
            case R.id.tv_startTimeX://自定义开始时间的 时分
                api.showTimePickerDialog(activity, new TimePickerDialog.OnTimeSetListener() {

                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        // Hour and minute are padded to two digits after a leading space, so 5 and
                        // 7 give " 05:07".
                        time_custom_startX = " " + (hourOfDay < 10 ? ("0" + hourOfDay) : ("" + hourOfDay)) + ":" + (minute < 10 ? ("0" + minute) : ("" + minute));//自定义开始时间的 时分
                        tv_startTimeX.setText(time_custom_startX);//自定义开始时间的 时分
                        // beginDate is rebuilt from both halves on every change, so picking the
                        // hour and minute after the date still yields one full timestamp; before
                        // a date is picked it stays unset.
                        beginDate = time_custom_start == null ? null : time_custom_start + time_custom_startX + ":00";
                    }
                });

                break;
            case R.id.tv_endTime://选择结束时间
                api.showDatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int month,
                                          int dayOfMonth) {
                        // Padded the same way as the start date.
                        time_custom_end = year + "-"
                                + ((month + 1) < 10 ? ("0" + (month + 1)) : (month + 1)) + "-"
                                + (dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth);

                        tv_endTime.setText(time_custom_end);//自定义结束时间的 年月日
                        tv_endTimeX.setVisibility(View.VISIBLE);
                        // Seconds are fixed at :59 for the end, so the chosen end minute is
                        // included in full; " 19:20" gives "...19:20:59".
                        endDate = time_custom_end + time_custom_endX + ":59";
                    }
                });

                break;
            case R.id.tv_endTimeX://自定义结束时间的 时分
                api.showTimePickerDialog(activity, new TimePickerDialog.OnTimeSetListener() {

                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        // Built the same way as the start time.
                        time_custom_endX = " " + (hourOfDay < 10 ? ("0" + hourOfDay) : ("" + hourOfDay)) + ":" + (minute < 10 ? ("0" + minute) : ("" + minute));//自定义结束时间的 时分

                        tv_endTimeX.setText(time_custom_endX);//自定义结束时间的 时分
                        // Stays null until an end date exists, just as beginDate does for the
                        // start.
                        endDate = time_custom_end == null ? null : time_custom_end + time_custom_endX + ":59";
                    }
                });
                break;
            case R.id.bt_ok://自定义时间确定
                // Each end must be set after the last call to topUI with a custom index, because
                // topUI nulls both.
                if (beginDate == null) {
                    toast("请选择开始时间");
                    return;
                }
                if (endDate == null) {
                    toast("请选择结束时间");
                    return;
                }
                // Only hides the panel and reloads; the tab labels stay grey because no preset is
                // selected.
                layout_sort.setVisibility(View.VISIBLE);
                layout_cover1.setVisibility(View.GONE);
                restartToGetFristPage();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the filter screen is handled; any other result keeps the
        // current filters and range.
        if (resultCode == RESULT_OK && requestCode == 10000) {
            // The screen returns its choices as JSON in the "item" extra, which fully replaces
            // filterList.
            String item = data.getStringExtra("item");
            Gson gson1 = new Gson();
            filterList = gson1.fromJson(item, new TypeToken<List<FilterBean>>() {
            }.getType());
            // The first CreateDate entry that has items chooses the date tab from its first item's
            // name; entries with no items are skipped, and if none qualifies the current range is
            // kept.
            for (FilterBean seachItem : filterList) {
                String typeCode = seachItem.typeCode;
                if ("CreateDate".equals(typeCode)) {
                    List<FilterItemBean> items = seachItem.items;
                    if (items == null || items.isEmpty()) {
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
                        // Any other date choice switches to the custom panel, which clears
                        // beginDate and endDate.
                        topUI(10);//自定义
                    }
                    break;
                }
            }

            // Reloads from the first page with the new filters and whatever range topUI left in
            // place.
            restartToGetFristPage();
        }
    }
}
