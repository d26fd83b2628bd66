/*
 * Shows a scrollable list of collapsible sales-analysis cards, each with a line chart and two
 * summary figures, built from report entries fetched from the server. update() fetches the
 * entries, keeps each entry whose type is known only when Utils.funs returns true for that type's
 * key, keeps unknown types as they are, expands the first card and shows or hides the empty-state
 * layout. The adapter's binder redraws every card's chart from its data points and picks its
 * labels by type. When an expanded card has no points yet, it calls one of eight analysis_*
 * loaders. Each loader fetches today's or this month's figures, turns them into indexed chart
 * points, stores them in the first card of its type and refreshes the adapter. The list and each
 * card's isShowChart, isShowChartAnim and data fields are the state shared by update(), the
 * adapter callbacks and the loaders.
 */
package com.talvonia.tryshopping.x_ui.data_analysis;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.x_ui.base.XBaseRecyclerViewActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.shujufenxi.Bean_CompanyList_CX;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.shujufenxi.Bean_DataAnalysisList;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.shujufenxi.Bean_DataAnalysis_Qty_DateJson;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.shujufenxi.Bean_DataAnalysis_Time_DateJson;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.shujufenxi.Bean_DataAnalysis_Type_DateJson;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.shujufenxi.Bean_DataLine_gerenjixiao;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.shujufenxi.Bean_DateJson_YJ;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.shujufenxi.Bean_DateJson_gerenjixiao;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.shujufenxi.Response_Data_Analysis_CX;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.shujufenxi.Response_Data_Analysis_GRJX;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.shujufenxi.Response_Data_Analysis_List;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.shujufenxi.Response_Data_Analysis_Qty;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.shujufenxi.Response_Data_Analysis_Time;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.shujufenxi.Response_Data_Analysis_Type;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.shujufenxi.Response_Data_Analysis_YJ;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.shujufenxi.Response_Data_Analysis_gerenxiaoliang;

import hyl.xsdk.sdk.api.android.other_api.chart.XMPAndroidChartUtils;
import hyl.xsdk.sdk.api.android.other_api.chart.beanData.XChartValue_Line;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XDateUtils;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills in the hooks of the base recycler-view activity: setView, initTheme, update, the divider
 * settings, the click-id list and the adapter factory. The fields api, apii, activity, adapter,
 * layoutManager and layout_noData are not declared here, so they are inherited from that base.
 */
public class DataAnalysisListActivity extends XBaseRecyclerViewActivity {


    /**
     * Sets the title and adds the empty-state layout into layout_noData. The screen therefore
     * starts out showing that layout, and only a successful update() that keeps at least one card
     * hides it.
     */
    @Override
    public void setView() {

        setXTitleBar_CenterText("销售分析");
        View noDataView = api.getView(activity, R.layout.c_list_no_data);
        // The no-data view fills its container.
        noDataView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        layout_noData.addView(noDataView);
        // Visible from the start, so nothing but the empty-state view shows while the first
        // request is in flight or if it fails.
        layout_noData.setVisibility(View.VISIBLE);
    }


    @Override
    public int initTheme() {
        // Theme resource for this screen, returned to the base class.
        return R.style.x_AppTheme_background_f4f4f4;
    }

    /**
     * Turns on the pull-to-refresh spinner and requests the card list with the "reportstatistics"
     * argument. Both callbacks turn the spinner off again, so it never stays on after a reply.
     */
    @Override
    public void update() {
        setSwipeRefreshLayoutIsRefreshing(true);
        apii.dataAnalysisList_forGongHuoGuanLi(activity, "reportstatistics", new XResponseListener<Response_Data_Analysis_List>() {
            @Override
            public void succeed(Response_Data_Analysis_List response) {
                setSwipeRefreshLayoutIsRefreshing(false);
                // The list is emptied before it is refilled, so each refresh replaces the cards
                // instead of adding to them. The adapter holds this same list object and sees the
                // change once it is notified below.
                list.clear();
                List<Bean_DataAnalysisList> DataJson = response.DataJson;
                if (DataJson != null) {
                    // Each entry is filtered by its type, compared without regard to case. For
                    // example, an entry of type "QUANTITY" matches the "Quantity" branch and is
                    // kept only when Utils.funs("mitem:sales:volume") returns true. An entry whose
                    // key check fails is dropped without notice.
                    for (Bean_DataAnalysisList iitem : DataJson) {
                        // Because the literal is on the left, an entry with a null type throws
                        // nothing here: it matches no branch and reaches the final else.
                        if ("Sale".equalsIgnoreCase(iitem.type)) {//总的一个销售统计信息

                            if (Utils.funs("my:salesSummary"))
                                list.add(iitem);
                        } else if ("Quantity".equalsIgnoreCase(iitem.type)) {//商品销量的统计数据

                            if (Utils.funs("mitem:sales:volume"))
                                list.add(iitem);
                        } else if ("MType".equalsIgnoreCase(iitem.type)) {//品类销售的统计信息

                            if (Utils.funs("mitem:type"))
                                list.add(iitem);
                        } else if ("sysStaff".equalsIgnoreCase(iitem.type)) {//个人员工业绩分析图

                            if (Utils.funs("my:myPerformance"))
                                list.add(iitem);
                        } else if ("promotion".equalsIgnoreCase(iitem.type)) {//促销信息分析图

                            if (Utils.funs("promotion:analysis"))
                                list.add(iitem);
                        } else if ("performance".equalsIgnoreCase(iitem.type)) {//我的业绩图

                            if (Utils.funs("persona:performance"))
                                list.add(iitem);
                        } else if ("personItemsales".equalsIgnoreCase(iitem.type)) {//个人销售量图

                            if (Utils.funs("personal:sales:volume"))
                                list.add(iitem);
                        } else if ("allPerformance".equalsIgnoreCase(iitem.type)) {//门店业绩图

                            if (Utils.funs("sales:analysis:comp"))
                                list.add(iitem);
                        } else {
                            // Types outside the eight known ones are kept with no key check.
                            list.add(iitem);
                        }
                    }
                    // The empty-state view is shown or hidden here. If the response has no
                    // DataJson, the list is still cleared and the outer else branch shows the
                    // empty-state view.
                    if (list.size() != 0) {
                        layout_noData.setVisibility(View.GONE);
                        // Marking the first card expanded makes the binder show its chart at once.
                        // If that card's data list is empty, the binder also starts its loader, so
                        // opening the screen loads the first chart without a tap.
                        list.get(0).isShowChart = true;//第一个默认就是展开的
                    } else {
                        layout_noData.setVisibility(View.VISIBLE);
                    }
                } else {
                    layout_noData.setVisibility(View.VISIBLE);
                }
                // Runs on every successful reply, including the empty ones, so cards from an
                // earlier refresh vanish from the screen when none are kept.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failed(int code, String msg) {
                // On failure only the spinner and a toast change. The list and the empty-state
                // view are left as they were, so cards from an earlier successful refresh stay on
                // screen.
                setSwipeRefreshLayoutIsRefreshing(false);

                toast(msg);
            }
        });
    }


    /**
     * The backing list shared by update(), the adapter and every loader. It is changed in place
     * and never reassigned, because the adapter was built over this exact object in
     * getRecyclerViewAdapter.
     */
    List<Bean_DataAnalysisList> list = new ArrayList<>();
    /**
     * Time suffixes added to today's "yyyy-MM-dd" string to form the day's bounds. A date string D
     * becomes D + " 00:00:00" as the start and D + " 23:59:59" as the end. The leading space is
     * needed to separate the date from the time.
     */
    String startTimeX = " 00:00:00";
    String endTimeX = " 23:59:59";

    @Override
    public int[] getOnClickListenerViewIds(){
        // No extra screen views are registered for click handling. Row clicks go through the
        // adapter listener instead.
        return new int[]{};
    }

    @Override
    public int getRecyclerViewDividerHeight() {
        // Zero divider height, so cards sit flush against one another.
        return 0;
    }

    @Override
    public String getRecyclerViewDividerColor() {
        // Divider colour as a "#rrggbb" string. With a zero height it has no visible effect.
        return "#f4f4f4";
    }

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter(){
        // Builds the adapter over the shared list and the card row layout. Clicks on layout_more
        // and layout_title inside a row are sent to onItemClick along with the row position.
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_data_analysis_item,
                new int[]{R.id.layout_more, R.id.layout_title},
                new X1BaseListener() {
                    @Override
                    public void onItemClick(X1BaseViewHolder holder, View view, int position) {
                        // The position is used directly as an index into list, so list must still
                        // hold that card when the click arrives.
                        Bean_DataAnalysisList item = list.get(position);
                        switch (view.getId()) {
                            // Toggles the card's expanded flag and rebinds all rows. Expanding a
                            // card whose data is empty leads the binder to start that card's
                            // loader.
                            case R.id.layout_more:
                                //展开
                                boolean isShowChart = item.isShowChart;
                                if (isShowChart) {
                                    item.isShowChart = false;
                                    adapter.notifyDataSetChanged();
                                } else {
                                    item.isShowChart = true;
                                    adapter.notifyDataSetChanged();
                                    // Only for the last card: aligning its top with the top of the
                                    // list brings the newly shown chart below the title into view.
                                    // Earlier cards are left where they are.
                                    if(position==list.size()-1){
                                        layoutManager.scrollToPositionWithOffset(position,0);
                                    }
                                }
                                break;
                            // Opens a detail screen chosen by the card type and passes the card
                            // bean along. A type outside the eight known ones matches no branch,
                            // so tapping its title does nothing.
                            case R.id.layout_title:
                                //详细数据

                                String type = item.type;
                                if (type.equalsIgnoreCase("Sale")) {//总的一个销售统计信息

                                    startActivityWithAnim(DataAnalysisSaleDetailActivity.class, false, item);
                                } else if (type.equalsIgnoreCase("Quantity")) {//商品销量的统计数据

                                    startActivityWithAnim(DataAnalysisQtyDetailActivity.class, false, item);
                                } else if (type.equalsIgnoreCase("MType")) {//品类销售的统计信息

                                    startActivityWithAnim(DataAnalysisTypeDetailActivity.class, false, item);
                                } else if (type.equalsIgnoreCase("sysStaff")) {//个人员工业绩分析图

                                    startActivityWithAnim(DataAnalysisYeJiDetailActivity.class, false, item);
                                } else if (type.equalsIgnoreCase("promotion")) {//促销信息分析图

                                    startActivityWithAnim(DataAnalysisCuXiaoDetailActivity.class, false, item);
                                } else if (type.equalsIgnoreCase("performance")) {//我的业绩图

                                    startActivityWithAnim(DataAnalysisGerenJiXiaoDetailActivity.class, false, item);
                                } else if (type.equalsIgnoreCase("personItemsales")) {//个人销售量图

                                    startActivityWithAnim(DataAnalysisGerenXiaoliangDetailActivity.class, false, item);
                                } else if (type.equalsIgnoreCase("allPerformance")) {//门店业绩图

                                    startActivityWithAnim(DataAnalysisMenDianJiXiaoDetailActivity.class, false, item);
                                }
                                break;
                        }
                    }

                    @Override
                    public void onItemLongClick(X1BaseViewHolder holder, View view, int position) {

                    }

                    @Override
                    public void viewHolder(X1BaseViewHolder holder, int position) {
                        // Binds one card. It runs for every card on every notifyDataSetChanged, so
                        // the chart setup and the lazy-load check below repeat on each refresh,
                        // toggle and scroll back into view.
                        Bean_DataAnalysisList item = list.get(position);
                        holder.setTextView(R.id.tv_name, item.name);
                        String type = item.type;
                        boolean isShowChart = item.isShowChart;
                        // The chart view is shown only when the card is expanded. The icon and
                        // text of the toggle switch between collapse and expand to match.
                        if (isShowChart) {
                            holder.setVisibility(R.id.chart_line1, View.VISIBLE);
                            holder.setImageView(R.id.iv_more, R.mipmap.shouqi);
                            holder.setTextView(R.id.tv_more, "收起");
                        } else {
                            holder.setVisibility(R.id.chart_line1, View.GONE);
                            holder.setImageView(R.id.iv_more, R.mipmap.gengduo);
                            holder.setTextView(R.id.tv_more, "展开");
                        }

                        // The chart is set up even while hidden, so it already holds the card's
                        // points when the card is expanded.
                        LineChart lineChart = (LineChart) holder.getItemView(R.id.chart_line1);
                        // Rebuilds the chart from item.data on every bind. Both animation
                        // durations are 500 while isShowChartAnim is set and 0 otherwise. Each
                        // loader clears that flag right after it stores points, so later rebinds
                        // of that card draw without animation.
                        XMPAndroidChartUtils.initLineChart_OneLine(activity, lineChart, item.data,
                                "#ffffff", "没有数据", "#666666",
                                "",
                                null,
                                true, true,
                                true,
                                false,
                                item.isShowChartAnim ? 500 : 0, item.isShowChartAnim ? 500 : 0,
                                true, false, item.name, true,
                                false,
                                false, "#0880c6", "#ffffff",
                                api.dp2px(2), api.dp2px(1),
                                false, "#52b4ec", 1, LineDataSet.Mode.LINEAR, null,
                                true, true, false, false, false, null
                        );

                        // Chooses the two summary labels and values by type, then the x-axis label
                        // counts: 4 for Sale, 3 for Quantity, performance, personItemsales and
                        // allPerformance, and 5 for MType, sysStaff and promotion. A type outside
                        // these eight keeps whatever labels the recycled row already showed.
                        if (type.equalsIgnoreCase("Sale")) {//总的一个销售统计信息

                            holder.setTextView(R.id.tv_name1, "今天订单数");
                            holder.setTextView(R.id.tv_todayCount, XNumberUtils.formatDoubleX(item.quantity));
                            holder.setTextView(R.id.tv_name2, "今天销售额");
                            // Money is joined to an empty string here, not passed through
                            // formatDoubleX, so it prints as Java's default text for that value.
                            holder.setTextView(R.id.tv_today_money, item.Money + "");
                            XMPAndroidChartUtils.setXAxisCountShow(lineChart, 4, 4);
                        } else if (type.equalsIgnoreCase("Quantity")) {//商品销量的统计数据

                            holder.setTextView(R.id.tv_name1, "今天商品销量");
                            holder.setTextView(R.id.tv_todayCount, XNumberUtils.formatDoubleX(item.quantity));
                            holder.setTextView(R.id.tv_name2, "今天销售额");
                            holder.setTextView(R.id.tv_today_money, item.Money + "");
                            XMPAndroidChartUtils.setXAxisCountShow(lineChart, 3, 3);
                        } else if (type.equalsIgnoreCase("MType")) {//品类销售的统计信息

                            holder.setTextView(R.id.tv_name1, "今天品类销售最高");
                            // Each value is shown as the formatted number, a space, then the
                            // matching name in parentheses. For a max of 120 with maxname "Fruit",
                            // the text is formatDoubleX(120) followed by " (Fruit)".
                            holder.setTextView(R.id.tv_todayCount, XNumberUtils.formatDoubleX(item.max) + " (" + item.maxname + ")");
                            holder.setTextView(R.id.tv_name2, "今天品类销售最低");
                            holder.setTextView(R.id.tv_today_money, XNumberUtils.formatDoubleX(item.min) + " (" + item.minname + ")");
                            XMPAndroidChartUtils.setXAxisCountShow(lineChart, 5, 5);
                        } else if (type.equalsIgnoreCase("sysStaff")) {//个人员工业绩信息

                            holder.setTextView(R.id.tv_name1, "今日销售数量最高");
                            // For this type the first figure comes from min and minname, and the
                            // second from max and maxname.
                            holder.setTextView(R.id.tv_todayCount, XNumberUtils.formatDoubleX(item.min) + " (" + item.minname + ")");
                            holder.setTextView(R.id.tv_name2, "今日销售额最高");
                            holder.setTextView(R.id.tv_today_money, XNumberUtils.formatDoubleX(item.max) + " (" + item.maxname + ")");
                            XMPAndroidChartUtils.setXAxisCountShow(lineChart, 5, 5);
                        } else if (type.equalsIgnoreCase("promotion")) {//促销信息分析图

                            holder.setTextView(R.id.tv_name1, "今日销售次数");
                            // For promotion cards the first figure is taken from Money and the
                            // second from quantity, the reverse of the Sale layout.
                            holder.setTextView(R.id.tv_todayCount, XNumberUtils.formatDoubleX(item.Money));
                            holder.setTextView(R.id.tv_name2, "今日销售总单数");
                            holder.setTextView(R.id.tv_today_money, XNumberUtils.formatDoubleX(item.quantity));
                            XMPAndroidChartUtils.setXAxisCountShow(lineChart, 5, 5);
                        } else if (type.equalsIgnoreCase("performance")) {//我的业绩图

                            holder.setTextView(R.id.tv_name1, "上月绩效金额");
                            // The first figure is taken from min and the second from max. The
                            // allPerformance branch below uses the same fields and labels.
                            holder.setTextView(R.id.tv_todayCount, XNumberUtils.formatDoubleX(item.min));
                            holder.setTextView(R.id.tv_name2, "本月绩效金额");
                            holder.setTextView(R.id.tv_today_money, XNumberUtils.formatDoubleX(item.max));
                            XMPAndroidChartUtils.setXAxisCountShow(lineChart, 3, 3);
                        } else if (type.equalsIgnoreCase("personItemsales")) {//个人销售量图

                            holder.setTextView(R.id.tv_name1, "今日销售量");
                            holder.setTextView(R.id.tv_todayCount, XNumberUtils.formatDoubleX(item.quantity));
                            holder.setTextView(R.id.tv_name2, "今日销售额");
                            holder.setTextView(R.id.tv_today_money, XNumberUtils.formatDoubleX(item.Money));
                            XMPAndroidChartUtils.setXAxisCountShow(lineChart, 3, 3);
                        } else if (type.equalsIgnoreCase("allPerformance")) {//门店业绩图

                            holder.setTextView(R.id.tv_name1, "上月绩效金额");
                            holder.setTextView(R.id.tv_todayCount, XNumberUtils.formatDoubleX(item.min));
                            holder.setTextView(R.id.tv_name2, "本月绩效金额");
                            holder.setTextView(R.id.tv_today_money, XNumberUtils.formatDoubleX(item.max));
                            XMPAndroidChartUtils.setXAxisCountShow(lineChart, 3, 3);
                        }
                        // Loading is lazy and happens only for cards that are expanded and have no
                        // points. A loader that fails or returns no points leaves data empty, so
                        // that card requests again each time it is rebound while expanded. Once
                        // points are stored, later binds make no request.
                        if (isShowChart) {

                            // item.data must be non-null here, and its size alone decides whether
                            // a request is sent.
                            int size = item.data.size();
                            if (size == 0) {
                                //此时显示数据, 然后添加数据

                                if (type.equalsIgnoreCase("Sale")) {//总的一个销售统计信息

                                    analysis_today_time();
                                } else if (type.equalsIgnoreCase("Quantity")) {//商品销量的统计数据

                                    analysis_today_qty();
                                } else if (type.equalsIgnoreCase("MType")) {//品类销售的统计信息

                                    analysis_today_type();
                                } else if (type.equalsIgnoreCase("sysStaff")) {//个人员工业绩分析图

                                    analysis_today_yeji();
                                } else if (type.equalsIgnoreCase("promotion")) {//促销信息分析图

                                    analysis_today_cx();
                                } else if (type.equalsIgnoreCase("performance")) {//我的业绩图

                                    analysis_today_jx();
                                } else if (type.equalsIgnoreCase("personItemsales")) {//个人销售量图

                                    analysis_today_geren_xl();
                                } else if (type.equalsIgnoreCase("allPerformance")) {//门店业绩图

                                    analysis_mendian_jx();
                                }
                            }
                        }
                    }
                });
    }


    //--------------------------获取 (总的一个统计信息)
    private void analysis_today_time() {
        // Loads the Sale card's chart with the "salesPeriod2" request for today's full-day range.
        // The loading indicator is shown first and is hidden in both callbacks.
        showLoad();
        apii.dataAnalysis_Time_forGongHuoGuanLi(activity,
                "salesPeriod2", XDateUtils.getStringOfCurrent("yyyy-MM-dd") + startTimeX, XDateUtils.getStringOfCurrent("yyyy-MM-dd") + endTimeX,
                new XResponseListener<Response_Data_Analysis_Time>() {
                    @Override
                    public void succeed(Response_Data_Analysis_Time response) {
                        hideLoad();
                        // A null DateJson leaves the card as it was. An empty one gives no points,
                        // which the size check below also skips.
                        List<Bean_DataAnalysis_Time_DateJson> DateJson = response.DateJson;
                        if (DateJson != null) {
                            List<XChartValue_Line> chartData = new ArrayList<>();
                            int size = DateJson.size();
                            for (int i = 0; i < size; i++) {
                                Bean_DataAnalysis_Time_DateJson item = DateJson.get(i);
                                XChartValue_Line xChartValue = new XChartValue_Line();
                                // x is the entry's index, so points are spaced evenly in response
                                // order. Three entries give x values 0, 1 and 2, labelled with
                                // each entry's text and placed at its Money value converted to
                                // float.
                                xChartValue.x = i;
                                xChartValue.XAxisText = item.text;
                                xChartValue.y = (float) item.Money;
                                chartData.add(xChartValue);
                            }
                            //更新UI
                            for (Bean_DataAnalysisList iitem : list) {
                                // Only the first card of type Sale gets the points. The break ends
                                // the search there, so a second card of the same type would stay
                                // empty.
                                if (iitem.type.equalsIgnoreCase("Sale")) {//总的一个销售统计信息

                                    //--替换掉item , 直接显示
                                    if (chartData.size() != 0) {
                                        iitem.data.clear();
                                        iitem.data.addAll(chartData);
                                        adapter.notifyDataSetChanged();
                                        // Cleared after the refresh call. From then on, this
                                        // card's binds pass 0 as the animation durations.
                                        iitem.isShowChartAnim = false;
                                    }
                                    break;
                                }
                            }
                        }
                    }

                    @Override
                    public void failed(int code, String msg) {
                        // A failure hides the indicator and shows the message. The card stays
                        // empty, so the binder will request again on its next bind while expanded.
                        hideLoad();
                        toast(msg);
                    }
                });
    }

    /**
     * Loads the Quantity card's chart: product sales for today's range, sorted "desc", with the
     * fixed arguments 1, "itemsales" and "A001". Each product becomes one point whose height is
     * its SaleAmount.
     */
    private void analysis_today_qty() {
        showLoad();
        apii.dataAnalysis_qty_forGongHuoGuanLi(activity,
                1, "itemsales", "A001", null, null, null, null, null,
                XDateUtils.getStringOfCurrent("yyyy-MM-dd") + startTimeX, XDateUtils.getStringOfCurrent("yyyy-MM-dd") + endTimeX,
                "desc", null, null,
                new XResponseListener<Response_Data_Analysis_Qty>() {
                    @Override
                    public void succeed(Response_Data_Analysis_Qty response) {
                        hideLoad();
                        List<Bean_DataAnalysis_Qty_DateJson> DateJson = response.DateJson;
                        if (DateJson != null) {
                            List<XChartValue_Line> chartData = new ArrayList<>();
                            int size = DateJson.size();
                            for (int i = 0; i < size; i++) {
                                Bean_DataAnalysis_Qty_DateJson item = DateJson.get(i);
                                XChartValue_Line xChartValue = new XChartValue_Line();
                                xChartValue.x = i;
                                String SpecName = item.SpecName;
                                // Long product names are cut to their first 8 characters for the
                                // axis. A 10-character name keeps characters 0 to 7, and a name of
                                // 8 characters or fewer is kept whole.
                                if (SpecName.length() > 8) {
                                    SpecName = SpecName.substring(0, 8);
                                }
                                xChartValue.XAxisText = SpecName;
                                xChartValue.y = (float) item.SaleAmount;
                                chartData.add(xChartValue);
                            }
                            //更新UI
                            for (Bean_DataAnalysisList iitem : list) {
                                // Stores the points in the first Quantity card only, using the
                                // same empty check and refresh steps as the other loaders.
                                if (iitem.type.equalsIgnoreCase("Quantity")) {//商品销量的统计数据

                                    //--替换掉item , 直接显示
                                    if (chartData.size() != 0) {
                                        iitem.data.clear();
                                        iitem.data.addAll(chartData);
                                        adapter.notifyDataSetChanged();
                                        iitem.isShowChartAnim = false;
                                    }
                                    break;
                                }
                            }
                        }
                    }

                    @Override
                    public void failed(int code, String msg) {
                        hideLoad();
                        toast(msg);
                    }
                });
    }

    /**
     * Loads the MType card's chart: category sales for today's range, sorted "desc" on
     * "saleAmount". The request passes "itemtier" and the device's Android UUID from api.
     */
    private void analysis_today_type() {
        showLoad();
        apii.dataAnalysis_type_forGongHuoGuanLi(activity,
                1, "itemtier", api.getAndroid_UUID(), XDateUtils.getStringOfCurrent("yyyy-MM-dd") + startTimeX, XDateUtils.getStringOfCurrent("yyyy-MM-dd") + endTimeX,
                "desc", "saleAmount", null,
                new XResponseListener<Response_Data_Analysis_Type>() {
                    @Override
                    public void succeed(Response_Data_Analysis_Type response) {
                        hideLoad();
                        List<Bean_DataAnalysis_Type_DateJson> DateJson = response.DateJson;
                        if (DateJson != null) {
                            List<XChartValue_Line> chartData = new ArrayList<>();
                            int size = DateJson.size();
                            for (int i = 0; i < size; i++) {
                                Bean_DataAnalysis_Type_DateJson item = DateJson.get(i);
                                XChartValue_Line xChartValue = new XChartValue_Line();
                                xChartValue.x = i;
                                String MTypeName = item.MTypeName;
                                // Category names are cut to their first 5 characters for the axis.
                                // "Beverages" becomes "Bever", for example.
                                if (MTypeName.length() > 5) {
                                    MTypeName = MTypeName.substring(0, 5);
                                }
                                xChartValue.XAxisText = MTypeName;
                                // Point height is the category's SaleAmount, converted to float
                                // for the chart.
                                xChartValue.y = (float) item.SaleAmount;
                                chartData.add(xChartValue);
                            }
                            //更新UI
                            for (Bean_DataAnalysisList iitem : list) {
                                if (iitem.type.equalsIgnoreCase("MType")) {//品类销售的统计信息

                                    //--替换掉item , 直接显示
                                    if (chartData.size() != 0) {
                                        iitem.data.clear();
                                        iitem.data.addAll(chartData);
                                        adapter.notifyDataSetChanged();
                                        iitem.isShowChartAnim = false;
                                    }
                                    break;
                                }
                            }
                        }
                    }

                    @Override
                    public void failed(int code, String msg) {
                        hideLoad();
                        toast(msg);
                    }
                });
    }


    /**
     * Loads the sysStaff card's chart: per-user sales for today's range, sorted "desc" on
     * "saleAmount". Each user becomes one point whose height is that user's saleAmount.
     */
    private void analysis_today_yeji() {
        showLoad();
        apii.dataAnalysis_yj_forGongHuoGuanLi(activity,
                1, XDateUtils.getStringOfCurrent("yyyy-MM-dd") + startTimeX, XDateUtils.getStringOfCurrent("yyyy-MM-dd") + endTimeX,
                "saleAmount", "desc", null,
                new XResponseListener<Response_Data_Analysis_YJ>() {
                    @Override
                    public void succeed(Response_Data_Analysis_YJ response) {
                        hideLoad();
                        List<Bean_DateJson_YJ> DateJson = response.DateJson;
                        if (DateJson != null) {
                            List<XChartValue_Line> chartData = new ArrayList<>();
                            int size = DateJson.size();
                            for (int i = 0; i < size; i++) {
                                Bean_DateJson_YJ item = DateJson.get(i);
                                XChartValue_Line xChartValue = new XChartValue_Line();
                                xChartValue.x = i;
                                String MTypeName = item.userName;
                                // User names longer than 5 characters are cut to 5 for the axis
                                // labels.
                                if (MTypeName.length() > 5) {
                                    MTypeName = MTypeName.substring(0, 5);
                                }
                                xChartValue.XAxisText = MTypeName;
                                xChartValue.y = (float) item.saleAmount;
                                chartData.add(xChartValue);
                            }
                            //更新UI
                            for (Bean_DataAnalysisList iitem : list) {
                                // Only the first sysStaff card is filled, and only when at least
                                // one point was built.
                                if (iitem.type.equalsIgnoreCase("sysStaff")) {//个人员工业绩分析图

                                    //--替换掉item , 直接显示
                                    if (chartData.size() != 0) {
                                        iitem.data.clear();
                                        iitem.data.addAll(chartData);
                                        adapter.notifyDataSetChanged();
                                        iitem.isShowChartAnim = false;
                                    }
                                    break;
                                }
                            }
                        }
                    }

                    @Override
                    public void failed(int code, String msg) {
                        hideLoad();
                        toast(msg);
                    }
                });
    }


    /**
     * Loads the promotion card's chart with the "promotion" request for today's range, sorted
     * "desc" on "totalMoney" and passing "A001". Points come from companyList, not from a DateJson
     * field.
     */
    private void analysis_today_cx() {
        showLoad();
        apii.dataAnalysis_chuxiao_forGongHuoGuanLi(activity,
                1, "promotion", XDateUtils.getStringOfCurrent("yyyy-MM-dd") + startTimeX, XDateUtils.getStringOfCurrent("yyyy-MM-dd") + endTimeX,
                "desc", "totalMoney", "A001",
                null,
                new XResponseListener<Response_Data_Analysis_CX>() {
                    @Override
                    public void succeed(Response_Data_Analysis_CX response) {
                        hideLoad();
                        List<Bean_CompanyList_CX> companyList = response.companyList;
                        if (companyList != null) {
                            List<XChartValue_Line> chartData = new ArrayList<>();
                            int size = companyList.size();
                            for (int i = 0; i < size; i++) {
                                Bean_CompanyList_CX item = companyList.get(i);
                                XChartValue_Line xChartValue = new XChartValue_Line();
                                xChartValue.x = i;
                                String MTypeName = item.planName;
                                // Plan names longer than 5 characters are cut to 5 for the axis
                                // labels.
                                if (MTypeName.length() > 5) {
                                    MTypeName = MTypeName.substring(0, 5);
                                }
                                xChartValue.XAxisText = MTypeName;
                                // Point height is the plan's useTimes count, so this chart plots
                                // counts rather than amounts.
                                xChartValue.y = (float) item.useTimes;
                                chartData.add(xChartValue);
                            }
                            //更新UI
                            for (Bean_DataAnalysisList iitem : list) {
                                if (iitem.type.equalsIgnoreCase("promotion")) {//促销信息分析图

                                    //--替换掉item , 直接显示
                                    if (chartData.size() != 0) {
                                        iitem.data.clear();
                                        iitem.data.addAll(chartData);
                                        adapter.notifyDataSetChanged();
                                        iitem.isShowChartAnim = false;
                                    }
                                    break;
                                }
                            }
                        }
                    }

                    @Override
                    public void failed(int code, String msg) {
                        hideLoad();
                        toast(msg);
                    }
                });
    }

    /**
     * Loads the performance card's chart for the current year and month, sorted "desc" on
     * "ruleMoney". Each rule becomes one point, labelled with its name cut to 5 characters, whose
     * height is its ruleMoney.
     */
    private void analysis_today_jx() {
        L.sdk("----analysis_today_jx");
        {
            showLoad();
            // Year and month are sent as integers parsed from the current date text. A month of
            // "07" becomes 7, because Integer.parseInt ignores the leading zero.
            apii.dataAnalysis_gerenjixiao_forGongHuoGuanLi(activity,
                    1, "performance", Integer.parseInt(XDateUtils.getStringOfCurrent("yyyy")), Integer.parseInt(XDateUtils.getStringOfCurrent("MM")),
                    "desc", "ruleMoney", null,
                    new XResponseListener<Response_Data_Analysis_GRJX>() {
                        @Override
                        public void succeed(Response_Data_Analysis_GRJX response) {
                            hideLoad();
                            List<Bean_DataLine_gerenjixiao> DataLine = response.DataLine;
                            if (DataLine != null) {
                                List<XChartValue_Line> chartData = new ArrayList<>();
                                int size = DataLine.size();
                                for (int i = 0; i < size; i++) {
                                    Bean_DataLine_gerenjixiao item = DataLine.get(i);
                                    XChartValue_Line xChartValue = new XChartValue_Line();
                                    xChartValue.x = i;
                                    String MTypeName = item.ruleName;
                                    if (MTypeName.length() > 5) {
                                        MTypeName = MTypeName.substring(0, 5);
                                    }
                                    xChartValue.XAxisText = MTypeName;
                                    xChartValue.y = (float) item.ruleMoney;
                                    chartData.add(xChartValue);
                                }
                                //更新UI
                                for (Bean_DataAnalysisList iitem : list) {
                                    // Only the first performance card is filled, and only when at
                                    // least one point was built.
                                    if (iitem.type.equalsIgnoreCase("performance")) {//我的业绩图

                                        //--替换掉item , 直接显示
                                        if (chartData.size() != 0) {
                                            iitem.data.clear();
                                            iitem.data.addAll(chartData);
                                            adapter.notifyDataSetChanged();
                                            iitem.isShowChartAnim = false;
                                        }
                                        break;
                                    }
                                }
                            }
                        }

                        @Override
                        public void failed(int code, String msg) {
                            hideLoad();
                            toast(msg);
                        }
                    });
        }
    }


    /**
     * Loads the allPerformance card's chart through the same request as analysis_today_jx, but
     * with "allPerformance" and sorting on "totalMoney". Each user becomes one point whose height
     * is their totalMoney.
     */
    private void analysis_mendian_jx() {
        showLoad();
        apii.dataAnalysis_gerenjixiao_forGongHuoGuanLi(activity,
                1, "allPerformance", Integer.parseInt(XDateUtils.getStringOfCurrent("yyyy")), Integer.parseInt(XDateUtils.getStringOfCurrent("MM")),
                "desc", "totalMoney", null,
                new XResponseListener<Response_Data_Analysis_GRJX>() {
                    @Override
                    public void succeed(Response_Data_Analysis_GRJX response) {
                        hideLoad();
                        List<Bean_DataLine_gerenjixiao> DataLine = response.DataLine;
                        if (DataLine != null) {
                            List<XChartValue_Line> chartData = new ArrayList<>();
                            int size = DataLine.size();
                            for (int i = 0; i < size; i++) {
                                Bean_DataLine_gerenjixiao item = DataLine.get(i);
                                XChartValue_Line xChartValue = new XChartValue_Line();
                                xChartValue.x = i;
                                // Unlike the other loaders, names are used in full here with no
                                // truncation, so long user names appear whole on the axis.
                                String MTypeName = item.userName;
                                xChartValue.XAxisText = MTypeName;
                                xChartValue.y = (float) item.totalMoney;
                                chartData.add(xChartValue);
                            }
                            //更新UI
                            for (Bean_DataAnalysisList iitem : list) {
                                // Only the first allPerformance card is filled, and only when at
                                // least one point was built.
                                if (iitem.type.equalsIgnoreCase("allPerformance")) {//门店业绩图

                                    //--替换掉item , 直接显示
                                    if (chartData.size() != 0) {
                                        iitem.data.clear();
                                        iitem.data.addAll(chartData);
                                        adapter.notifyDataSetChanged();
                                        iitem.isShowChartAnim = false;
                                    }
                                    break;
                                }
                            }
                        }
                    }

                    @Override
                    public void failed(int code, String msg) {
                        hideLoad();
                        toast(msg);
                    }
                });
    }

    /**
     * Loads the personItemsales card's chart: the user's product sales for today's range, passing
     * "A001" and sorting "desc" on "saleCount".
     */
    private void analysis_today_geren_xl() {
        L.sdk("----analysis_today_geren_xl");
        showLoad();
        apii.dataAnalysis_gerenxiaoliang_forGongHuoGuanLi(activity,
                1, "personItemsales", XDateUtils.getStringOfCurrent("yyyy-MM-dd") + startTimeX, XDateUtils.getStringOfCurrent("yyyy-MM-dd") + endTimeX,
                "A001", "desc", "saleCount", null,
                new XResponseListener<Response_Data_Analysis_gerenxiaoliang>() {
                    @Override
                    public void succeed(Response_Data_Analysis_gerenxiaoliang response) {
                        hideLoad();
                        List<Bean_DateJson_gerenjixiao> DateJson = response.DateJson;
                        if (DateJson != null) {
                            List<XChartValue_Line> chartData = new ArrayList<>();
                            int size = DateJson.size();
                            for (int i = 0; i < size; i++) {
                                Bean_DateJson_gerenjixiao item = DateJson.get(i);
                                XChartValue_Line xChartValue = new XChartValue_Line();
                                xChartValue.x = i;
                                String SpecName = item.specName;
                                // Product names longer than 8 characters are cut to 8 for the
                                // axis, the same limit the Quantity loader uses.
                                if (SpecName.length() > 8) {
                                    SpecName = SpecName.substring(0, 8);
                                }
                                xChartValue.XAxisText = SpecName;
                                // Point height is the product's saleCount, so this chart plots
                                // quantities sold rather than amounts.
                                xChartValue.y = (float) item.saleCount;
                                chartData.add(xChartValue);
                            }
                            //更新UI
                            for (Bean_DataAnalysisList iitem : list) {
                                // Only the first personItemsales card is filled, and only when at
                                // least one point was built.
                                if (iitem.type.equalsIgnoreCase("personItemsales")) {//个人销售量图

                                    //--替换掉item , 直接显示
                                    if (chartData.size() != 0) {
                                        iitem.data.clear();
                                        iitem.data.addAll(chartData);
                                        adapter.notifyDataSetChanged();
                                        iitem.isShowChartAnim = false;
                                    }
                                    break;
                                }
                            }
                        }
                    }

                    @Override
                    public void failed(int code, String msg) {
                        // A failure leaves this card's data empty, so it is requested again on its
                        // next bind while expanded.
                        hideLoad();
                        toast(msg);
                    }
                });
    }
}
