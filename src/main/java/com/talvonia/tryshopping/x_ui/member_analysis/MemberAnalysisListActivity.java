/*
 * Shows a refreshable list of member-analysis report cards, each with a line chart that can be
 * expanded or collapsed. update() fetches the report entries and keeps each one only if the user
 * holds the permission for its type. It then marks the first kept entry as expanded and rebinds
 * the adapter, which reads the shared list field. When an expanded card is bound with no chart
 * points, a request for that type's last-seven-days series starts; its result fills the entry's
 * data and rebinds the list. Tapping a card's "more" area toggles its chart, and tapping its title
 * opens the detail screen for that type, passing the entry along.
 */
package com.talvonia.tryshopping.x_ui.member_analysis;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.x_ui.base.XBaseRecyclerViewActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.member_fenxi.Bean_DataJson_memberfenxi;
import com.talvonia.tryshopping.xsdkoperation.entity.member_fenxi.Bean_DateJson_memberCZ;
import com.talvonia.tryshopping.xsdkoperation.entity.member_fenxi.Bean_DateJson_memberGK;
import com.talvonia.tryshopping.xsdkoperation.entity.member_fenxi.Bean_DateJson_memberQY;
import com.talvonia.tryshopping.xsdkoperation.entity.member_fenxi.Response_memberCZ;
import com.talvonia.tryshopping.xsdkoperation.entity.member_fenxi.Response_memberFenxi;
import com.talvonia.tryshopping.xsdkoperation.entity.member_fenxi.Response_memberGK;
import com.talvonia.tryshopping.xsdkoperation.entity.member_fenxi.Response_memberQY;

import hyl.xsdk.sdk.api.android.other_api.chart.XMPAndroidChartUtils;
import hyl.xsdk.sdk.api.android.other_api.chart.beanData.XChartValue_Line;
import hyl.xsdk.sdk.api.android.utils.XDateUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MemberAnalysisListActivity extends XBaseRecyclerViewActivity {
    @Override
    public void setView() {
        setXTitleBar_CenterText("会员分析");
        // The empty-state view fills its container and starts visible; only a successful update
        // with a non-null entry list changes that.
        View view_noData = api.getView(activity, R.layout.c_list_no_data);
        view_noData.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        layout_noData.addView(view_noData);
        layout_noData.setVisibility(View.VISIBLE);
    }
    @Override
    public int initTheme() {
        return R.style.x_AppTheme_background_f4f4f4;
    }


    /**
     * Backing list for the adapter built in getRecyclerViewAdapter. update() clears and refills it
     * in place, so the adapter keeps the same reference. The three loaders below change only the
     * data of entries already in it.
     */
    List<Bean_DataJson_memberfenxi> list = new ArrayList<>();
    @Override
    public void update() {
        // The refresh spinner is switched on here and switched off in both callbacks, so it never
        // stays spinning after a reply.
        setSwipeRefreshLayoutIsRefreshing(true);
        apii.memberFenxi(activity, "guideMemberAnalysis", "report", null, null, null, null, new XResponseListener<Response_memberFenxi>() {
            @Override
            public void succeed(Response_memberFenxi response) {
                setSwipeRefreshLayoutIsRefreshing(false);
                // The list is cleared before the null check. A reply with a null DataJson
                // therefore empties the list but leaves the no-data view as it was; the adapter is
                // still notified at the end.
                list.clear();
                List<Bean_DataJson_memberfenxi> DataJson = response.DataJson;
                if(DataJson!=null){
                    for(Bean_DataJson_memberfenxi iitem:DataJson) {
                        // Types are matched without regard to case, and each known type is kept
                        // only if Utils.funs accepts its permission string. Any other type is
                        // always kept. Example: entries [analysis, cardRecord, x] with only
                        // "member:stored:guide" granted give the list [cardRecord, x].
                        if ("analysis".equalsIgnoreCase(iitem.type)) {
                            if(Utils.funs("member:profile:guide")){
                                list.add(iitem);
                            }
                        }else if("cardRecord".equalsIgnoreCase(iitem.type)){
                            if(Utils.funs("member:stored:guide")){
                                list.add(iitem);
                            }
                        }else if("benefit".equalsIgnoreCase(iitem.type)){
                            if(Utils.funs("member:equity:guide")){
                                list.add(iitem);
                            }
                        }else {
                            list.add(iitem);
                        }
                    }
                    if(list.size()!=0) {
                        layout_noData.setVisibility(View.GONE);
                        // Expanding the first kept entry means its first bind starts the chart
                        // request if its data is empty.
                        list.get(0).isShowChart=true;
                    }else {
                        layout_noData.setVisibility(View.VISIBLE);
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failed(int errCode, String errMsg) {
                setSwipeRefreshLayoutIsRefreshing(false);
                // On failure the list and the no-data view are left untouched; only the error text
                // is shown.
                toast(errMsg);
            }
        });
    }
    @Override
    public int getRecyclerViewDividerHeight() {return 0;}
    @Override
    public String getRecyclerViewDividerColor() {return "#f4f4f4";}

    @Override
    public int[] getOnClickListenerViewIds() {
        // No views are registered at activity level; clicks on card views reach onItemClick
        // through the adapter.
        return new int[0];
    }
    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        // Clicks on layout_more and layout_title in each row are passed to onItemClick with the
        // row position.
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_data_analysis_item, new int[]{R.id.layout_more,R.id.layout_title}, new X1BaseListener() {
            @Override
            public void viewHolder(X1BaseViewHolder holder, int position) {
                final Bean_DataJson_memberfenxi item = list.get(position);
                holder.setTextView(R.id.tv_name, item.name);
                String type = item.type;
                boolean isShowChart = item.isShowChart;
                // isShowChart controls both the chart's visibility and the toggle icon and text,
                // so the three always match the entry's state.
                if(isShowChart){
                    holder.setVisibility(R.id.chart_line1, View.VISIBLE);
                    holder.setImageView(R.id.iv_more, R.mipmap.shouqi);
                    holder.setTextView(R.id.tv_more, "收起");
                }else {
                    holder.setVisibility(R.id.chart_line1, View.GONE);
                    holder.setImageView(R.id.iv_more, R.mipmap.gengduo);
                    holder.setTextView(R.id.tv_more, "展开");
                }
                LineChart lineChart = (LineChart) holder.getItemView(R.id.chart_line1);
                // The chart is rebuilt from item.data on every bind. Its two animation durations
                // are 500 ms while isShowChartAnim is true and 0 otherwise.
                XMPAndroidChartUtils.initLineChart_OneLine(activity, lineChart, item.data,"#ffffff", "没有数据", "#666666", "", null,true,true,true,false,item.isShowChartAnim?500:0,item.isShowChartAnim?500:0,true, false, item.name, true, false, false, "#0880c6", "#ffffff",api.dp2px(2),api.dp2px(1),false,"#52b4ec",1,LineDataSet.Mode.LINEAR,null,true,true,false,false,false,null);

                // "analysis" shows the overall and new member counts. "cardRecord" and "benefit"
                // both show totalCount and totalMoney under the same labels.
                if(type.equalsIgnoreCase("analysis")){
                    holder.setTextView(R.id.tv_name1, "累计会员");
                    holder.setTextView(R.id.tv_todayCount, ""+item.countAll);
                    holder.setTextView(R.id.tv_name2, "今天新增会员数");
                    holder.setTextView(R.id.tv_today_money, ""+item.countNew);
                    XMPAndroidChartUtils.setXAxisCountShow(lineChart,3,3);
                }else if(type.equalsIgnoreCase("cardRecord")){
                    holder.setTextView(R.id.tv_name1, "充值次数");
                    holder.setTextView(R.id.tv_todayCount, ""+item.totalCount);
                    holder.setTextView(R.id.tv_name2, "充值总额");
                    holder.setTextView(R.id.tv_today_money, ""+item.totalMoney);
                    XMPAndroidChartUtils.setXAxisCountShow(lineChart,3,3);
                }else if(type.equalsIgnoreCase("benefit")){
                    holder.setTextView(R.id.tv_name1, "充值次数");
                    holder.setTextView(R.id.tv_todayCount, ""+item.totalCount);
                    holder.setTextView(R.id.tv_name2, "充值总额");
                    holder.setTextView(R.id.tv_today_money, ""+item.totalMoney);
                    XMPAndroidChartUtils.setXAxisCountShow(lineChart,3,3);
                }
                // The chart loads lazily: a request starts only for an expanded card whose data is
                // empty. A loader fills data only when its reply has at least one point, so an
                // empty reply leaves data empty and the next bind of that card asks again.
                if(isShowChart){
                    int size=0;
                    size=item.data.size();
                    if(size==0){
                        if(type.equalsIgnoreCase("analysis")){
                            analysis_today_gk();
                        }else if(type.equalsIgnoreCase("cardRecord")){
                            analysis_today_cz();
                        }else if(type.equalsIgnoreCase("benefit")){
                            analysis_today_qy();
                        }
                    }
                }
            }
            @Override
            public void onItemClick(X1BaseViewHolder holder, View view, int position) {
                // Uses the adapter position to find the entry in the shared list.
                final Bean_DataJson_memberfenxi item = list.get(position);
                switch (view.getId()){
                    case R.id.layout_more:
                        // Toggling rebinds the whole list, so expanding an entry with no data
                        // starts its chart request from viewHolder.
                        boolean isShowChart = item.isShowChart;
                        if(isShowChart){
                            item.isShowChart=false;
                            adapter.notifyDataSetChanged();
                        }else {
                            item.isShowChart=true;
                            adapter.notifyDataSetChanged();
                            // When the last card is expanded, it is scrolled to the top with zero
                            // offset so its newly shown chart is in view instead of below the
                            // visible area.
                            if(position==list.size()-1){
                                layoutManager.scrollToPositionWithOffset(position, 0);
                            }
                        }
                        break;
                    case R.id.layout_title:
                        String type = item.type;
                        // An entry whose type is not one of the three opens nothing.
                        if(type.equalsIgnoreCase("analysis")){
                            startActivityWithAnim(MemberGKActivity.class,false, item);
                        }else if(type.equalsIgnoreCase("cardRecord")){
                            startActivityWithAnim(MemberCZActivity.class,false, item);
                        }else if(type.equalsIgnoreCase("benefit")){
                            startActivityWithAnim(MemberQYActivity.class,false, item);
                        }
                        break;
                    default:break;
                }
            }
            @Override
            public void onItemLongClick(X1BaseViewHolder holder, View view, int position) {}
        });
    }

    /**折线图使用的时间**/
    String startTimeX=" 00:00:00";
    /**
     * The leading space lets these be appended straight to "yyyy-MM-dd" strings. The resulting
     * range runs from midnight of the start day to the last second of the end day.
     */
    String endTimeX=" 23:59:59";
    /**会员总数使用**/
    private void analysis_today_gk() {
        // The loading indicator is hidden in both callbacks.
        showLoad();
        String today1= XDateUtils.getStringOfCurrent("yyyy-MM-dd");
        Date mDate = new Date();
        // Going back seven days from today, combined with the full-day times, covers eight
        // calendar dates, today included.
        Date pre7Day = XDateUtils.addDay(mDate,-7);
        String pre7=XDateUtils.getStringOfDate(pre7Day,"yyyy-MM-dd");
        // Requests the member summary series for that window; the response's DateJson holds one
        // record per point.
        apii.memberGK(activity,1,pre7+startTimeX,today1+endTimeX,null,null,null, new XResponseListener<Response_memberGK>() {
            @Override
            public void succeed(Response_memberGK response) {
                hideLoad();
                List<Bean_DateJson_memberGK> DateJson=response.DateJson;
                if(DateJson!=null) {
                    List<XChartValue_Line> chartData=new ArrayList<>();
                    int size = DateJson.size();
                    for (int i=0;i<size;i++) {
                        Bean_DateJson_memberGK item = DateJson.get(i);
                        XChartValue_Line bean = new XChartValue_Line();
                        // x is the record's index, so points are evenly spaced whatever their
                        // times are; the time is shown only as the axis label.
                        bean.x = i;
                        bean.XAxisText = item.time;
                        // The "analysis" chart plots new members per record.
                        bean.y = (float) item.countNew;
                        chartData.add(bean);
                    }
                    // Only the first entry of type "analysis" is updated; the loop stops there
                    // even when no points were built.
                    for(Bean_DataJson_memberfenxi iitem:list){
                        if(iitem.type.equalsIgnoreCase("analysis")){
                            if(chartData.size()!=0) {
                                // The data is replaced rather than appended to, so a later load
                                // does not repeat points. isShowChartAnim is set false once data
                                // has been filled.
                                iitem.data.clear();
                                iitem.data.addAll(chartData);
                                adapter.notifyDataSetChanged();
                                iitem.isShowChartAnim =false;
                            }
                            break;
                        }
                    }
                }
            }
            @Override
            public void failed(int errCode, String errMsg) {
                hideLoad();
                toast(errMsg);
            }
        });
    }

    /**会员充值使用**/
    private void analysis_today_cz() {
        showLoad();
        String today1= XDateUtils.getStringOfCurrent("yyyy-MM-dd");
        Date mDate = new Date();
        Date pre7Day = XDateUtils.addDay(mDate,-7);
        String pre7=XDateUtils.getStringOfDate(pre7Day,"yyyy-MM-dd");
        // Same eight-date window as analysis_today_gk, here for the recharge series.
        apii.memberCZ(activity,1,pre7+startTimeX,today1+endTimeX,null,null,null, new XResponseListener<Response_memberCZ>() {
            @Override
            public void succeed(Response_memberCZ response) {
                hideLoad();
                List<Bean_DateJson_memberCZ> DateJson=response.DateJson;
                if(DateJson!=null) {
                    List<XChartValue_Line> chartData=new ArrayList<>();
                    int size = DateJson.size();
                    for (int i=0;i<size;i++) {
                        Bean_DateJson_memberCZ item = DateJson.get(i);
                        XChartValue_Line bean = new XChartValue_Line();
                        bean.x = i;
                        String SpecName=item.time;
                        int length = SpecName.length();
                        // Axis labels are cut to their first 8 characters; a 10-character time
                        // keeps characters 0 to 7, and shorter ones are kept whole.
                        if(length>8){
                            SpecName=SpecName.substring(0,8);
                        }
                        bean.XAxisText = SpecName;
                        // The "cardRecord" chart plots totalMoney per record, not the recharge
                        // count.
                        bean.y = (float) item.totalMoney;
                        chartData.add(bean);
                    }

                    for(Bean_DataJson_memberfenxi iitem:list){
                        // Only the first "cardRecord" entry receives the points, and only when at
                        // least one point exists.
                        if(iitem.type.equalsIgnoreCase("cardRecord")) {
                            if(chartData.size()!=0) {
                                iitem.data.clear();
                                iitem.data.addAll(chartData);
                                adapter.notifyDataSetChanged();
                                iitem.isShowChartAnim =false;
                            }
                            break;
                        }
                    }
                }
            }
            @Override
            public void failed(int errCode, String errMsg) {
                hideLoad();
                toast(errMsg);
            }
        });
    }

    /**会员权益使用**/
    private void analysis_today_qy() {
        showLoad();
        String today1= XDateUtils.getStringOfCurrent("yyyy-MM-dd");
        Date mDate = new Date();
        Date pre7Day = XDateUtils.addDay(mDate,-7);
        String pre7=XDateUtils.getStringOfDate(pre7Day,"yyyy-MM-dd");
        // Same eight-date window, here for the benefit series.
        apii.memberQY(activity,1,pre7+startTimeX,today1+endTimeX,null,null,null, new XResponseListener<Response_memberQY>() {
            @Override
            public void succeed(Response_memberQY response) {
                hideLoad();
                List<Bean_DateJson_memberQY> DateJson=response.DateJson;
                if(DateJson!=null) {
                    List<XChartValue_Line> chartData=new ArrayList<>();
                    int size = DateJson.size();
                    for (int i=0;i<size;i++) {
                        Bean_DateJson_memberQY item = DateJson.get(i);
                        XChartValue_Line bean = new XChartValue_Line();
                        bean.x = i;
                        String MTypeName=item.time;
                        int length = MTypeName.length();
                        // Benefit labels are cut to their first 5 characters; for example, a
                        // 10-character time keeps characters 0 to 4.
                        if(length>5){
                            MTypeName=MTypeName.substring(0,5);
                        }
                        bean.XAxisText = MTypeName;
                        // The "benefit" chart also plots totalMoney per record.
                        bean.y = (float) item.totalMoney;
                        chartData.add(bean);
                    }

                    for(Bean_DataJson_memberfenxi iitem:list){
                        // Only the first "benefit" entry receives the points, and only when at
                        // least one point exists.
                        if(iitem.type.equalsIgnoreCase("benefit")) {
                            if(chartData.size()!=0) {
                                iitem.data.clear();
                                iitem.data.addAll(chartData);
                                adapter.notifyDataSetChanged();
                                iitem.isShowChartAnim =false;
                            }
                            break;
                        }
                    }
                }
            }
            @Override
            public void failed(int errCode, String errMsg) {
                hideLoad();
                toast(errMsg);
            }
        });
    }
}
