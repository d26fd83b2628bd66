/*
 * Shows a sales overview report for one time range and fills it from a single saleInfo request.
 * The preset tabs (today, yesterday, this month) set beginDate and endDate through topUI. A
 * custom-range panel built from date and time pickers can also set them, and the filter screen
 * opened from the title bar can too, by returning criteria that include a creation-date choice.
 * update() sends the current range and filterList to apii.saleInfo, and handlerResponse writes the
 * totals and refills six fixed-height lists, one per report section. setView must run first: it
 * wires every view that topUI and handlerResponse touch, then selects today and starts the first
 * load.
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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.FilterBean;
import com.talvonia.tryshopping.entity.model.FilterItemBean;
import com.talvonia.tryshopping.ui.common.FilterActivity;
import com.talvonia.tryshopping.x_ui.base.XBaseActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.sale_info.BusinessData_Bean;
import com.talvonia.tryshopping.xsdkoperation.entity.sale_info.DhData_Bean;
import com.talvonia.tryshopping.xsdkoperation.entity.sale_info.DhItems_Bean;
import com.talvonia.tryshopping.xsdkoperation.entity.sale_info.ReDataList_Bean;
import com.talvonia.tryshopping.xsdkoperation.entity.sale_info.Response_SaleInfo;

import hyl.xsdk.sdk.api.android.utils.XDateUtils;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.framework.view.subview.XFixHeightListView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 数据分析 销售明细
 */
public class DataAnalysisSaleDetailActivity extends XBaseActivity {

    /**
     * Suffixes appended to a "yyyy-MM-dd" day so a preset range covers the whole day, from its
     * first second to its last.
     */
    String time1 = " 00:00:00";
    String time2 = " 23:59:59";

    /**
     * The range update() sends, as "yyyy-MM-dd HH:mm:ss" strings built by topUI or the custom
     * pickers; both are null after topUI's default case.
     */
    String beginDate;
    String endDate;

    TextView tv_today, tv_yesterday, tv_month, tv_endTime, tv_endTimeX, tv_startTime, tv_startTimeX;
    ImageView iv_today, iv_yesterday, iv_month;

    /**
     * Hosts the custom-range panel inflated in initCustomTime; every topUI case and a confirmed
     * bt_ok hide it again.
     */
    ViewGroup layout_cover1;

    /**
     * Date part of the custom start ("yyyy-MM-dd"), null until the start date picker returns; the
     * X fields hold the time part as " HH:mm" with a leading space, so date plus time concatenate
     * directly.
     */
    String time_custom_start;
    String time_custom_startX = " 00:00";
    String time_custom_end;
    String time_custom_endX = " 23:59";

    /**
     * Filter criteria returned by FilterActivity; sent with every saleInfo request, handed back to
     * FilterActivity when it is reopened, cleared by a preset tab tap and replaced wholesale in
     * onActivityResult.
     */
    private List<FilterBean> filterList = new ArrayList<>();

    @Override
    public int getContentView() {
        return R.layout.a_activity_data_analysis_detail_sale_info;
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[0];
    }

    /**
     * The order matters: the header views must exist before topUI recolours them, initCustomTime
     * must create layout_cover1 before topUI hides it, and initListView must create the adapters
     * before a response reaches handlerResponse.
     */
    @Override
    public void setView() {
        setXTitleBar_CenterText("销售概况");
        setXTitleBar_RightText("筛选");
        setXTitleBar_RightTextColor(R.color.x_talvonia_color_4);

        // The tab bar is inflated separately and added to layout_xHeaderbar, which is why its
        // views are looked up on topView rather than on the activity layout.
        View topView = api.getView(activity, R.layout.c_topbar_data_analysis_detail_sale);
        tv_today = (TextView) topView.findViewById(R.id.tv_today);
        tv_yesterday = (TextView) topView.findViewById(R.id.tv_yesterday);
        tv_month = (TextView) topView.findViewById(R.id.tv_month);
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
        // The four-figure block found above starts hidden and is not made visible anywhere in this
        // class.
        layout_top_moreInfo.setVisibility(View.GONE);

        tv_today.setOnClickListener(this);
        tv_yesterday.setOnClickListener(this);
        tv_month.setOnClickListener(this);
        layout_xHeaderbar.addView(topView);
        initCustomTime();
        initListView();

        topUI(0);
        update();
    }

    View layout_top_moreInfo;
    View layout_t1;
    View layout_t2;
    View layout_t3;
    View layout_t4;
    TextView tv_t1;
    TextView tv_t2;
    TextView tv_t3;
    TextView tv_t4;
    TextView tv_tag_t1;
    TextView tv_tag_t2;
    TextView tv_tag_t3;
    TextView tv_tag_t4;

    /**
     * Builds the custom-range panel: the view fills layout_cover1, and its four picker labels and
     * the confirm button all report to onClick.
     */
    private void initCustomTime() {
        layout_cover1 = (ViewGroup) getItemView(R.id.layout_cover1);
        View customView = api.getView(activity, R.layout.c_data_analysis_custom_time);
        customView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        tv_startTime = (TextView) customView.findViewById(R.id.tv_startTime);
        tv_startTimeX = (TextView) customView.findViewById(R.id.tv_startTimeX);
        tv_endTime = (TextView) customView.findViewById(R.id.tv_endTime);
        tv_endTimeX = (TextView) customView.findViewById(R.id.tv_endTimeX);

        customView.findViewById(R.id.bt_ok).setOnClickListener(this);
        customView.findViewById(R.id.tv_startTime).setOnClickListener(this);
        customView.findViewById(R.id.tv_startTimeX).setOnClickListener(this);
        customView.findViewById(R.id.tv_endTime).setOnClickListener(this);
        customView.findViewById(R.id.tv_endTimeX).setOnClickListener(this);

        // The time labels start with the default time parts, so the panel shows " 00:00" and "
        // 23:59" before anything is picked.
        tv_startTimeX.setText(time_custom_startX);
        tv_endTimeX.setText(time_custom_endX);

        layout_cover1.addView(customView);
    }

    /**
     * One adapter and backing list per report section; handlerResponse refills each list in place,
     * so the object given to the adapter and the one viewHolder reads by position stay the same.
     */
    X1Adapter_ListView adapter_storeRealMoney;
    X1Adapter_ListView adapter_card;
    X1Adapter_ListView adapter_cardXiaoFei;
    X1Adapter_ListView adapter_shitiXiaoFei;
    X1Adapter_ListView adapter_quanyi_cz;
    X1Adapter_ListView adapter_shiti_cz;
    List<DhItems_Bean> list_storeRealMoney = new ArrayList<>();
    List<ReDataList_Bean> list_card = new ArrayList<>();
    List<DhItems_Bean> list_cardXiaoFei = new ArrayList<>();
    List<DhItems_Bean> list_shitiXiaoFei = new ArrayList<>();
    List<DhItems_Bean> list_quanyi_cz = new ArrayList<>();
    List<DhItems_Bean> list_shiti_cz = new ArrayList<>();

    /**
     * Each section gets a divider-less XFixHeightListView with the same row layout; a row shows
     * payTypeName and a "¥"-prefixed amount, and the click handlers do nothing.
     */
    private void initListView() {
        XFixHeightListView listview_storeRealMoney = (XFixHeightListView) getItemView(R.id.listview_storeRealMoney);
        listview_storeRealMoney.setDividerHeight(0);
        listview_storeRealMoney.setAdapter(adapter_storeRealMoney = new X1Adapter_ListView(R.layout.d_listview_data_analysis_detial_sale_item, list_storeRealMoney, null, new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder holder, View v, int position) {
            }

            @Override
            public void viewHolder(X1BaseViewHolder holder, int position) {
                DhItems_Bean itemBean = list_storeRealMoney.get(position);
                holder.setTextView(R.id.tv_name, itemBean.payTypeName);
                // Store takings rows show the item's money field.
                holder.setTextView(R.id.tv_money, "¥" + XNumberUtils.formatDouble(2, itemBean.money));
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder holder, View v, int position) {

            }
        }));

        XFixHeightListView listview_card = (XFixHeightListView) getItemView(R.id.listview_card);
        listview_card.setDividerHeight(0);
        listview_card.setAdapter(adapter_card = new X1Adapter_ListView(R.layout.d_listview_data_analysis_detial_sale_item, list_card, null, new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder holder, View v, int position) {
            }

            @Override
            public void viewHolder(X1BaseViewHolder holder, int position) {
                ReDataList_Bean itemBean = list_card.get(position);
                holder.setTextView(R.id.tv_name, itemBean.payTypeName);
                // Member-card recharge rows come from ReDataList_Bean and show payAmount.
                holder.setTextView(R.id.tv_money, "¥" + XNumberUtils.formatDouble(2, itemBean.payAmount));
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder holder, View v, int position) {

            }
        }));

        XFixHeightListView listview_card_xiaofei = (XFixHeightListView) getItemView(R.id.listview_card_xiaofei);
        listview_card_xiaofei.setDividerHeight(0);
        listview_card_xiaofei.setAdapter(adapter_cardXiaoFei = new X1Adapter_ListView(R.layout.d_listview_data_analysis_detial_sale_item, list_cardXiaoFei, null, new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder holder, View v, int position) {
            }

            @Override
            public void viewHolder(X1BaseViewHolder holder, int position) {
                DhItems_Bean itemBean = list_cardXiaoFei.get(position);
                holder.setTextView(R.id.tv_name, itemBean.payTypeName);
                holder.setTextView(R.id.tv_money, "¥" + XNumberUtils.formatDouble(2, itemBean.money));
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder holder, View v, int position) {

            }
        }));
        XFixHeightListView listview_shiti_xiaofei = (XFixHeightListView) getItemView(R.id.listview_shiti_xiaofei);
        listview_shiti_xiaofei.setDividerHeight(0);
        listview_shiti_xiaofei.setAdapter(adapter_shitiXiaoFei = new X1Adapter_ListView(R.layout.d_listview_data_analysis_detial_sale_item, list_shitiXiaoFei, null, new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder holder, View v, int position) {
            }

            @Override
            public void viewHolder(X1BaseViewHolder holder, int position) {
                DhItems_Bean itemBean = list_shitiXiaoFei.get(position);
                holder.setTextView(R.id.tv_name, itemBean.payTypeName);
                holder.setTextView(R.id.tv_money, "¥" + XNumberUtils.formatDouble(2, itemBean.money));
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder holder, View v, int position) {

            }
        }));

        XFixHeightListView listview_quanyi_cz = (XFixHeightListView) getItemView(R.id.listview_quanyi_cz);
        listview_quanyi_cz.setDividerHeight(0);
        listview_quanyi_cz.setAdapter(adapter_quanyi_cz = new X1Adapter_ListView(R.layout.d_listview_data_analysis_detial_sale_item, list_quanyi_cz, null, new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder holder, View v, int position) {
            }

            @Override
            public void viewHolder(X1BaseViewHolder holder, int position) {
                DhItems_Bean itemBean = list_quanyi_cz.get(position);
                holder.setTextView(R.id.tv_name, itemBean.payTypeName);
                // The two recharge sections read payAmount from DhItems_Bean, unlike the
                // consumption sections above, which read money.
                holder.setTextView(R.id.tv_money, "¥" + XNumberUtils.formatDouble(2, itemBean.payAmount));
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder holder, View v, int position) {

            }
        }));
        XFixHeightListView listview_shiti_cz = (XFixHeightListView) getItemView(R.id.listview_shiti_cz);
        listview_shiti_cz.setDividerHeight(0);
        listview_shiti_cz.setAdapter(adapter_shiti_cz = new X1Adapter_ListView(R.layout.d_listview_data_analysis_detial_sale_item, list_shiti_cz, null, new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder holder, View v, int position) {
            }

            @Override
            public void viewHolder(X1BaseViewHolder holder, int position) {
                DhItems_Bean itemBean = list_shiti_cz.get(position);
                holder.setTextView(R.id.tv_name, itemBean.payTypeName);
                holder.setTextView(R.id.tv_money, "¥" + XNumberUtils.formatDouble(2, itemBean.payAmount));
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder holder, View v, int position) {

            }
        }));
    }

    /**
     * 设置头部UI
     *
     * @param index 当前选中哪个按钮 0今天 1昨天 2本月 10其他 自定义
     */
    private void topUI(int index) {

        // Every case hides the custom panel, recolours the three tabs (talvonia_color_4 for the
        // chosen one, grey text and white indicator for the rest) and overwrites beginDate and
        // endDate.
        switch (index) {
            // 今天
            case 0:
                layout_cover1.setVisibility(View.GONE);

                tv_today.setTextColor(getResources().getColor(R.color.talvonia_color_4));
                tv_yesterday.setTextColor(Color.parseColor("#666666"));
                tv_month.setTextColor(Color.parseColor("#666666"));

                iv_today.setBackgroundColor(getResources().getColor(R.color.talvonia_color_4));
                iv_yesterday.setBackgroundColor(Color.parseColor("#ffffff"));
                iv_month.setBackgroundColor(Color.parseColor("#ffffff"));

                // Today's date string plus time1 and time2 gives a range that runs from "<today>
                // 00:00:00" to "<today> 23:59:59".
                String today = XDateUtils.getStringOfCurrent("yyyy-MM-dd");
                beginDate = today + time1;
                endDate = today + time2;
                break;
            // 昨天
            case 1:
                layout_cover1.setVisibility(View.GONE);

                tv_today.setTextColor(Color.parseColor("#666666"));
                tv_yesterday.setTextColor(getResources().getColor(R.color.talvonia_color_4));
                tv_month.setTextColor(Color.parseColor("#666666"));

                iv_today.setBackgroundColor(Color.parseColor("#ffffff"));
                iv_yesterday.setBackgroundColor(getResources().getColor(R.color.talvonia_color_4));
                iv_month.setBackgroundColor(Color.parseColor("#ffffff"));
                // Yesterday is the current moment shifted back one day, then cut to its date, so
                // the time of day does not affect the range.
                Date ydate = XDateUtils.addDay(new Date(), -1);
                String yesterday = XDateUtils.getStringOfDate(ydate, "yyyy-MM-dd");
                beginDate = yesterday + time1;
                endDate = yesterday + time2;
                break;
            // 本月
            case 2:
                layout_cover1.setVisibility(View.GONE);

                tv_today.setTextColor(Color.parseColor("#666666"));
                tv_yesterday.setTextColor(Color.parseColor("#666666"));
                tv_month.setTextColor(getResources().getColor(R.color.talvonia_color_4));

                iv_today.setBackgroundColor(Color.parseColor("#ffffff"));
                iv_yesterday.setBackgroundColor(Color.parseColor("#ffffff"));
                iv_month.setBackgroundColor(getResources().getColor(R.color.talvonia_color_4));

                // The month range runs from 00:00:00 on the first day of the current month to
                // 23:59:59 on its last day.
                String t1 = XDateUtils.getStringOfDate(XDateUtils.firstDayOfMonth(new Date()), "yyyy-MM-dd");
                String t2 = XDateUtils.getStringOfDate(XDateUtils.lastDayOfMonth(new Date()), "yyyy-MM-dd");
                beginDate = t1 + time1;
                endDate = t2 + time2;
                break;
            // 其他
            default:
                // Reached with index 10 from onActivityResult when the filter's date choice is not
                // one of the three presets; no tab is highlighted and both range ends are cleared.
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
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first; the title bar's right text is then matched by
        // its id below.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_today:
                // A preset tab drops all filter criteria before setting the range, so a tab tap
                // always reloads the report unfiltered.
                filterList.clear();
                topUI(0);
                update();
                break;
            case R.id.tv_yesterday:
                filterList.clear();
                topUI(1);
                update();
                break;
            case R.id.tv_month:
                filterList.clear();
                topUI(2);
                update();
                break;
            case R.id.tv_startTime:
                api.showDatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // DatePickerDialog months are zero-based, hence the +1; each part is
                        // zero-padded, so monthOfYear 2 and dayOfMonth 7 give the suffix "-03-07".
                        time_custom_start = "" + year + "-" + ((monthOfYear + 1) < 10 ? ("0" + (monthOfYear + 1)) : (monthOfYear + 1)) + "-" + (dayOfMonth < 10 ? ("0" + dayOfMonth) : dayOfMonth);
                        tv_startTime.setText(time_custom_start);
                        // The time label becomes visible only once a date exists to attach the
                        // time to.
                        tv_startTimeX.setVisibility(View.VISIBLE);

                        // The start combines with whatever time part is current and gets ":00"
                        // seconds; the default " 00:00" gives "<date> 00:00:00".
                        beginDate = time_custom_start + time_custom_startX + ":00";
                    }
                });
                break;
            case R.id.tv_startTimeX:
                api.showTimePickerDialog(activity, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        // Hour and minute are each zero-padded to two digits, so 9 and 5 become "
                        // 09:05".
                        time_custom_startX = " " + (hourOfDay < 10 ? ("0" + hourOfDay) : ("" + hourOfDay)) + ":" + (minute < 10 ? ("0" + minute) : ("" + minute));
                        tv_startTimeX.setText(time_custom_startX);

                        // If the time is picked before any start date, beginDate stays unset, so
                        // bt_ok asks for the date.
                        beginDate = time_custom_start == null ? null : time_custom_start + time_custom_startX + ":00";
                    }
                });
                break;
            case R.id.tv_endTime:
                api.showDatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        time_custom_end = "" + year + "-" + ((monthOfYear + 1) < 10 ? ("0" + (monthOfYear + 1)) : (monthOfYear + 1)) + "-" + (dayOfMonth < 10 ? ("0" + dayOfMonth) : dayOfMonth);
                        tv_endTime.setText(time_custom_end);
                        tv_endTimeX.setVisibility(View.VISIBLE);

                        // The end gets ":59" seconds so its whole final minute is included; the
                        // default " 23:59" gives "<date> 23:59:59", the same as time2.
                        endDate = time_custom_end + time_custom_endX + ":59";
                    }
                });
                break;
            case R.id.tv_endTimeX:
                api.showTimePickerDialog(activity, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        time_custom_endX = " " + (hourOfDay < 10 ? ("0" + hourOfDay) : ("" + hourOfDay)) + ":" + (minute < 10 ? ("0" + minute) : ("" + minute));
                        tv_endTimeX.setText(time_custom_endX);

                        // As with the start time, picking the end time before the end date leaves
                        // endDate unset.
                        endDate = time_custom_end == null ? null : time_custom_end + time_custom_endX + ":59";
                    }
                });
                break;
            case R.id.bt_ok:
                // beginDate and endDate stay non-null after any preset tab, so these checks only
                // block confirming while topUI's default case, or a time picked before its date,
                // has cleared one. No check is made that the start comes before the end.
                if (beginDate == null) {
                    toast("请选择开始时间");
                    return;
                }
                if (endDate == null) {
                    toast("请选择结束时间");
                    return;
                }
                // The panel closes and the report reloads with the confirmed range and the current
                // filterList.
                layout_cover1.setVisibility(View.GONE);
                update();
                break;

            case R.id.x_titlebar_right_tv: //筛选
                // Request code 10000 is the one onActivityResult checks; the current filterList is
                // passed along with the two string arguments.
                startActivityForResult(FilterActivity.createIntent(activity, "guideMemberAnalysis", "report", filterList), 10000);
                break;
            default:
                break;
        }
    }

    /**
     * 更新
     */
    private void update() {
        // Both callbacks hide the loader; on failure only the error message is toasted, so the
        // report keeps showing the previous result.
        showLoad(false);
        apii.saleInfo(activity, beginDate, endDate, filterList, new XResponseListener<Response_SaleInfo>() {
            @Override
            public void succeed(Response_SaleInfo response) {
                hideLoad();
                handlerResponse(response);
            }

            @Override
            public void failed(int code, String errorMsg) {
                hideLoad();
                toast(errorMsg);
            }
        });
    }

    /**
     * Writes one response into the screen section by section; a section whose list is absent or
     * empty is hidden, but its total is still written.
     */
    private void handlerResponse(Response_SaleInfo response) {
        DhData_Bean dhData = response.dhData;
        // With no dhData nothing is updated, and every view keeps the values from the previous
        // load.
        if (dhData == null) {
            return;
        }
        setTextView(R.id.tv_orderCount, XNumberUtils.formatDoubleX2(dhData.orderCount));
        //1.        门店销售额
        BusinessData_Bean businessData = dhData.businessData;
        // When businessData is null, the five store-sales views keep whatever they showed before.
        if (businessData != null) {
            setTextView(R.id.tv_storeMoney, "¥" + XNumberUtils.formatDouble(2, businessData.businessTotal));
            setTextView(R.id.tv_offline_order, "¥" + XNumberUtils.formatDouble(2, businessData.orderMoneyTotal));
            setTextView(R.id.tv_offline_tuihuo, "¥" + XNumberUtils.formatDouble(2, businessData.refudnmoneyTotal));
            setTextView(R.id.tv_shangcheng_order, "¥" + XNumberUtils.formatDouble(2, businessData.wxTotalAmount));
            setTextView(R.id.tv_shangcheng_tuihuo, "¥" + XNumberUtils.formatDouble(2, businessData.wxRefudnmoneyTotal));
        }
        //2.        门店实收
        setTextView(R.id.tv_storeRealMoney, "¥" + XNumberUtils.formatDouble(2, dhData.moneyTotal));
        List<DhItems_Bean> dhItems = dhData.dhItems;
        // The same pattern repeats for each section below: when the list is hidden, its backing
        // list keeps its old rows, but nobody sees them until a later response refills it.
        if (dhItems == null || dhItems.size() == 0) {
            setVisibility(R.id.layout_storeRealMoney, View.GONE);
        } else {
            setVisibility(R.id.layout_storeRealMoney, View.VISIBLE);
            list_storeRealMoney.clear();
            list_storeRealMoney.addAll(dhItems);
            adapter_storeRealMoney.notifyDataSetChanged();
        }
        //4.        会员卡充值
        setTextView(R.id.tv_cardMoney, "¥" + XNumberUtils.formatDouble(2, dhData.rechargeTotal));
        List<ReDataList_Bean> reDataList = dhData.reDataList;
        if (reDataList == null || reDataList.size() == 0) {
            setVisibility(R.id.layout_card, View.GONE);
        } else {
            setVisibility(R.id.layout_card, View.VISIBLE);
            list_card.clear();
            list_card.addAll(reDataList);
            adapter_card.notifyDataSetChanged();
        }
        //5.        储值卡消费
        setTextView(R.id.tv_chuzhikaMoney, "¥" + XNumberUtils.formatDouble(2, dhData.savingsTotal));
        List<DhItems_Bean> savingsList = dhData.savingsList;
        if (savingsList == null || savingsList.size() == 0) {
            setVisibility(R.id.layout_card_xiaofei, View.GONE);
        } else {
            setVisibility(R.id.layout_card_xiaofei, View.VISIBLE);
            list_cardXiaoFei.clear();
            list_cardXiaoFei.addAll(savingsList);
            adapter_cardXiaoFei.notifyDataSetChanged();
        }
        //6.        实体卡销售
        setTextView(R.id.tv_shitikaMoney, "¥" + XNumberUtils.formatDouble(2, dhData.entityCardBuyTotal));
        List<DhItems_Bean> entityCardBuyList = dhData.entityCardBuyList;
        if (entityCardBuyList == null || entityCardBuyList.size() == 0) {
            setVisibility(R.id.layout_shiti_xiaofei, View.GONE);
        } else {
            setVisibility(R.id.layout_shiti_xiaofei, View.VISIBLE);
            list_shitiXiaoFei.clear();
            list_shitiXiaoFei.addAll(entityCardBuyList);
            adapter_shitiXiaoFei.notifyDataSetChanged();
        }
        //7.        权益卡充值
        setTextView(R.id.tv_quanyi_cz, "¥" + XNumberUtils.formatDouble(2, dhData.buyTotal));
        List<DhItems_Bean> buyList = dhData.buyList;
        if (buyList == null || buyList.size() == 0) {
            setVisibility(R.id.layout_quanyi_cz, View.GONE);
        } else {
            setVisibility(R.id.layout_quanyi_cz, View.VISIBLE);
            list_quanyi_cz.clear();
            list_quanyi_cz.addAll(buyList);
            adapter_quanyi_cz.notifyDataSetChanged();
        }
        //8.        实体卡充值
        setTextView(R.id.tv_shiti_cz, "¥" + XNumberUtils.formatDouble(2, dhData.entityCardRechargeTotal));
        List<DhItems_Bean> entityCardRechargeList = dhData.entityCardRechargeList;
        if (entityCardRechargeList == null || entityCardRechargeList.size() == 0) {
            setVisibility(R.id.layout_shiti_cz, View.GONE);
        } else {
            setVisibility(R.id.layout_shiti_cz, View.VISIBLE);
            list_shiti_cz.clear();
            list_shiti_cz.addAll(entityCardRechargeList);
            adapter_shiti_cz.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return from the filter screen (code 10000) is handled; any other
        // result leaves the filter and range unchanged.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 10000) {
            // The filter screen returns its selection as JSON under "item"; the TypeToken supplies
            // the generic List<FilterBean> type that Gson cannot infer from the class alone.
            String json = data.getStringExtra("item");
            filterList = new Gson().fromJson(json, new TypeToken<List<FilterBean>>() {
            }.getType());
            // Only the first entry whose typeCode is "CreateDate" decides the range, and the loop
            // stops after it. The name of that entry's first item selects a preset tab; any other
            // name clears the range through topUI's default case.
            for (FilterBean itemBean : filterList) {
                if (!"CreateDate".equals(itemBean.typeCode)) { //开单时间
                    continue;
                }
                List<FilterItemBean> items = itemBean.items;
                if (items == null) {
                    continue;
                }
                FilterItemBean iitem = items.get(0);
                if("今天".equals(iitem.itemName)){
                    topUI(0);
                }else if("昨天".equals(iitem.itemName)){
                    topUI(1);
                }else if("本月".equals(iitem.itemName)){
                    topUI(2);
                }else{
                    topUI(10);
                }
                break;
            }
            // The report reloads with the new filterList in every case; when no usable CreateDate
            // entry exists, the previous beginDate and endDate are kept.
            update();

        }
    }
}
