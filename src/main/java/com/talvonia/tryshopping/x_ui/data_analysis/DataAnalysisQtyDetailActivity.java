/*
 * Shows a paged, sortable list of item sales counts and amounts for a chosen date range, with
 * totals in a header bar. initializeView builds the header, then calls initCustomTime, topUI(0)
 * and topSortBarUI. Clicks and activity results change the shared state: beginDate, endDate,
 * xiaoshouSort, orderSort, fxTypeName and filterList. After each change, restartToGetFristPage
 * leads to updateOfPage, which sends all of that state in one request and refills list for the
 * adapter. The grouping picker returns with request code 200 and the filter screen with 10000,
 * both through onActivityResult.
 */
package com.talvonia.tryshopping.x_ui.data_analysis;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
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
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.shujufenxi.Bean_DataAnalysis_Qty_DateJson;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.shujufenxi.Bean_TotalJson_fx_common;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.shujufenxi.Response_Data_Analysis_Qty;

import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XDateUtils;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DataAnalysisQtyDetailActivity extends XBasePageListActivity{

	/**
	 * Sort key sent with each request. Only "A001" and "A002" are handled by topSortBarUI and by
	 * the two sort-column clicks.
	 */
	String xiaoshouSort = "A001"; //默认是销售额
	/**
	 * Sort direction, "desc" or "asc". Tapping the column already in use flips it, and tapping the
	 * other column resets it to "desc".
	 */
	String orderSort="desc";//默认是降序
	
	/**
	 * Suffixes that topUI appends to a yyyy-MM-dd day, so each preset range covers whole days from
	 * the first second to the last.
	 */
	String time1 = " 00:00:00";
	String time2 = " 23:59:59";
	/**
	 * Default custom times in the " HH:mm" shape. The time pickers overwrite them in the same
	 * shape, and the seconds are added when beginDate or endDate is built.
	 */
	String time_custom_startX = " 00:00";
	String time_custom_endX = " 23:59" ;
	
	/**
	 * Range bounds sent with every page request. Null marks a custom range whose date has not been
	 * picked yet, which the OK button checks.
	 */
	String beginDate;
	String endDate;
	
	TextView tv_today,tv_yesterday,tv_month,tv_lastmonth;
	ImageView iv_today,iv_yesterday,iv_month,iv_lastmonth;
	TextView tv_t1,tv_t2;
	TextView tv_t3,tv_t4;
    View layout_t1,layout_t2,layout_t3,layout_t4;
    TextView tv_tag_t1,tv_tag_t2,tv_tag_t3,tv_tag_t4;

    View layout_sort;
    ImageView iv_xiaoliang,iv_xiaoshoue;
    
    TextView tv_fxType;
    /**
     * Grouping label shown in tv_fxType. updateOfPage maps "按SKU" to "A001" and "按款式" to "A002",
     * and the row binder uses it to choose which name and code a row shows.
     */
    String fxTypeName = "按SKU";
    
    /**
     * Selections returned by the filter screen, sent with each request. Every preset date tab
     * clears it.
     */
    private List<FilterBean> filterList = new ArrayList<>();

	@Override
	public void initializeView() {
		setXTitleBar_CenterText("商品销量");
        setXTitleBar_RightText("筛选");
        setXTitleBar_RightTextColor(R.color.x_talvonia_color_4);
		
		View topView = api.getView(activity, R.layout.c_topbar_data_analysis_detail_sale_2);
		
		tv_today = (TextView) topView.findViewById(R.id.tv_today);
		tv_yesterday = (TextView) topView.findViewById(R.id.tv_yesterday);
		tv_month = (TextView) topView.findViewById(R.id.tv_month);
		tv_lastmonth = (TextView) topView.findViewById(R.id.tv_lastmonth);

		iv_today = (ImageView) topView.findViewById(R.id.iv_today);
		iv_yesterday = (ImageView) topView.findViewById(R.id.iv_yesterday);
		iv_month = (ImageView) topView.findViewById(R.id.iv_month);
		iv_lastmonth = (ImageView) topView.findViewById(R.id.iv_lastmonth);
		
		//数值上栏
        tv_t1 = (TextView) topView.findViewById(R.id.tv_t1);
        tv_t2 = (TextView) topView.findViewById(R.id.tv_t2);
        tv_t3 = (TextView) topView.findViewById(R.id.tv_t3);
        tv_t4 = (TextView) topView.findViewById(R.id.tv_t4);
        //标题
        tv_tag_t1 = (TextView) topView.findViewById(R.id.tv_tag_t1);
        tv_tag_t2 = (TextView) topView.findViewById(R.id.tv_tag_t2);
        tv_tag_t3 = (TextView) topView.findViewById(R.id.tv_tag_t3);
        tv_tag_t4 = (TextView) topView.findViewById(R.id.tv_tag_t4);
        tv_fxType = (TextView) topView.findViewById(R.id.tv_fxType);
        tv_fxType.setVisibility(View.VISIBLE);
        tv_fxType.setText(fxTypeName);
        tv_fxType.setOnClickListener(this);
        
        layout_t1 = topView.findViewById(R.id.layout_t1);
        layout_t2 = topView.findViewById(R.id.layout_t2);
        layout_t3 = topView.findViewById(R.id.layout_t3);
        layout_t4 = topView.findViewById(R.id.layout_t4);
        
        //标题
        tv_tag_t1.setText("销售总数");//quantity
        tv_tag_t2.setText("销售总额");//Money

        //排序
        iv_xiaoliang = (ImageView) topView.findViewById(R.id.iv_xiaoliang);
        iv_xiaoshoue = (ImageView) topView.findViewById(R.id.iv_xiaoshoue);
        layout_sort = topView.findViewById(R.id.layout_sort);
        layout_sort.setVisibility(View.VISIBLE);
		topView.findViewById(R.id.layout_xiaoliang).setOnClickListener(this);
		topView.findViewById(R.id.layout_xiaoshoue).setOnClickListener(this);

		tv_today.setOnClickListener(this);
		tv_yesterday.setOnClickListener(this);
		tv_month.setOnClickListener(this);
		tv_lastmonth.setOnClickListener(this);
		
		layout_xHeaderbar.addView(topView);
		
		//-------------------------------------------
		// 自定义时间的一块
		initCustomTime();
		//-------------------------------------------
		
		topUI(0);
		topSortBarUI();
	}
	
	
	/**
	 * Puts the direction icon on the active sort column and the neutral icon on the other. A sort
	 * key other than the two handled codes leaves both icons unchanged.
	 */
	private void topSortBarUI() {
		if(xiaoshouSort.equals("A001")){//销售额
			if(orderSort.equals("desc"))//降序(现在正好是降序)
				iv_xiaoshoue.setImageResource(R.mipmap.desc_desc);
			else
				iv_xiaoshoue.setImageResource(R.mipmap.desc_asc);
			iv_xiaoliang.setImageResource(R.mipmap.desc_default);
		}
		else if(xiaoshouSort.equals("A002")){//销售量
			if(orderSort.equals("desc"))//降序(现在正好是降序)
				iv_xiaoliang.setImageResource(R.mipmap.desc_desc);
			else
				iv_xiaoliang.setImageResource(R.mipmap.desc_asc);
			iv_xiaoshoue.setImageResource(R.mipmap.desc_default);
		}
	}
	
	/**
	 * Index 0 to 3 selects today, yesterday, this month or last month; any other index is the
	 * custom case. Each branch highlights one tab (or none for custom), shows the sort bar, hides
	 * the custom-time overlay and sets both bounds. It does not fetch; callers follow it with
	 * restartToGetFristPage.
	 */
	private void topUI(int index) {
		switch (index) {
		case 0://今天
			layout_sort.setVisibility(View.VISIBLE);
			layout_cover1.setVisibility(View.GONE);
			tv_today.setTextColor(getResources().getColor(R.color.talvonia_color_4));
			tv_yesterday.setTextColor(Color.parseColor("#666666"));
			tv_month.setTextColor(Color.parseColor("#666666"));
			tv_lastmonth.setTextColor(Color.parseColor("#666666"));
			
			iv_today.setBackgroundColor(getResources().getColor(R.color.talvonia_color_4));
			iv_yesterday.setBackgroundColor(Color.parseColor("#ffffff"));
			iv_month.setBackgroundColor(Color.parseColor("#ffffff"));
			iv_lastmonth.setBackgroundColor(Color.parseColor("#ffffff"));
			
			// Example: if today's formatted day is D, the range becomes "D 00:00:00" to "D
			// 23:59:59".
			String beginEnd = XDateUtils.getStringOfCurrent("yyyy-MM-dd");
			beginDate = beginEnd + time1;
			endDate   = beginEnd + time2;
			break;
		case 1://昨天
			layout_sort.setVisibility(View.VISIBLE);
			layout_cover1.setVisibility(View.GONE);
			tv_today.setTextColor(Color.parseColor("#666666"));
			tv_yesterday.setTextColor(getResources().getColor(R.color.talvonia_color_4));
			tv_month.setTextColor(Color.parseColor("#666666"));
			tv_lastmonth.setTextColor(Color.parseColor("#666666"));
			
			iv_today.setBackgroundColor(Color.parseColor("#ffffff"));
			iv_yesterday.setBackgroundColor(getResources().getColor(R.color.talvonia_color_4));
			iv_month.setBackgroundColor(Color.parseColor("#ffffff"));
			iv_lastmonth.setBackgroundColor(Color.parseColor("#ffffff"));
			
			// Steps back one day from the current moment, then uses the same whole-day suffixes as
			// today.
			Date yestoday = XDateUtils.addDay(new Date(), -1);
			String beginEnd_yesterday = XDateUtils.getStringOfDate(yestoday, "yyyy-MM-dd");
			beginDate = beginEnd_yesterday + time1;
			endDate   = beginEnd_yesterday + time2;
			break;
		case 2://本月
			layout_sort.setVisibility(View.VISIBLE);
			layout_cover1.setVisibility(View.GONE);
			tv_today.setTextColor(Color.parseColor("#666666"));
			tv_yesterday.setTextColor(Color.parseColor("#666666"));
			tv_month.setTextColor(getResources().getColor(R.color.talvonia_color_4));
			tv_lastmonth.setTextColor(Color.parseColor("#666666"));
			
			iv_today.setBackgroundColor(Color.parseColor("#ffffff"));
			iv_yesterday.setBackgroundColor(Color.parseColor("#ffffff"));
			iv_month.setBackgroundColor(getResources().getColor(R.color.talvonia_color_4));
			iv_lastmonth.setBackgroundColor(Color.parseColor("#ffffff"));
			
			// The first and last day of the current month give a range that spans the whole month,
			// including days still to come.
			String firstDay = XDateUtils.getStringOfDate(XDateUtils.firstDayOfMonth(new Date()), "yyyy-MM-dd");
			String lastDay = XDateUtils.getStringOfDate(XDateUtils.lastDayOfMonth(new Date()), "yyyy-MM-dd");
			beginDate = firstDay + time1;
			endDate   = lastDay  + time2;
			break;
		case 3://上月
			layout_sort.setVisibility(View.VISIBLE);
			layout_cover1.setVisibility(View.GONE);
			tv_today.setTextColor(Color.parseColor("#666666"));
			tv_yesterday.setTextColor(Color.parseColor("#666666"));
			tv_month.setTextColor(Color.parseColor("#666666"));
			tv_lastmonth.setTextColor(getResources().getColor(R.color.talvonia_color_4));
			
			iv_today.setBackgroundColor(Color.parseColor("#ffffff"));
			iv_yesterday.setBackgroundColor(Color.parseColor("#ffffff"));
			iv_month.setBackgroundColor(Color.parseColor("#ffffff"));
			iv_lastmonth.setBackgroundColor(getResources().getColor(R.color.talvonia_color_4));
			
			Date lastMonthDate = XDateUtils.getLastMonth(new Date());//获得上月的这一天
			// The month bounds are computed from the matching day a month back, so the range is
			// the whole previous month.
			String firstDay_lastmonth = XDateUtils.getStringOfDate(XDateUtils.firstDayOfMonth(lastMonthDate), "yyyy-MM-dd");
			String lastDay_lastmonth = XDateUtils.getStringOfDate(XDateUtils.lastDayOfMonth(lastMonthDate), "yyyy-MM-dd");

			beginDate = firstDay_lastmonth + time1;
			endDate   = lastDay_lastmonth  + time2;
			break;
		default://自定义
			layout_sort.setVisibility(View.VISIBLE);
			layout_cover1.setVisibility(View.GONE);
			tv_today.setTextColor(Color.parseColor("#666666"));
			tv_yesterday.setTextColor(Color.parseColor("#666666"));
			tv_month.setTextColor(Color.parseColor("#666666"));
			tv_lastmonth.setTextColor(Color.parseColor("#666666"));
			
			iv_today.setBackgroundColor(Color.parseColor("#ffffff"));
			iv_yesterday.setBackgroundColor(Color.parseColor("#ffffff"));
			iv_month.setBackgroundColor(Color.parseColor("#ffffff"));
			iv_lastmonth.setBackgroundColor(Color.parseColor("#ffffff"));
			
			// Nulls make the OK button refuse to confirm until the custom start and end dates are
			// both picked.
			beginDate = null;
			endDate   = null;
			break;
		}
	}	
	
	
	
	

	@Override
	public void updateOfPage(final int pageIndex) {
		showLoad(false);
		// Any label other than the two known ones, including null, leaves fxType null in the
		// request.
		String fxType = null;
		if(fxTypeName!=null){
			if(fxTypeName.equals("按SKU")){
				fxType = "A001";
			}else if(fxTypeName.equals("按款式")){
				fxType = "A002";
			}
		}
		// Sends the fixed report name "itemsales", the sort key, the range, the direction, the
		// grouping code and the filters; five further parameters are passed as null.
		apii.dataAnalysis_qty_forGongHuoGuanLi(activity,pageIndex, "itemsales", xiaoshouSort, null,null,null,null,null,beginDate, endDate, orderSort,fxType,filterList, new XResponseListener<Response_Data_Analysis_Qty>(){
			@Override
			public void succeed(Response_Data_Analysis_Qty response) {
				setSwipeRefreshLayoutIsRefreshing(false);
                hideLoad();
                
				// Paging state is taken from the response, not from the requested pageIndex.
				PageIndex = response.PageIndex;
                PageCount = response.PageCount;
				
                // A first page (index 1, or 0) replaces the list; any later page appends to it,
                // which gives load-more behaviour.
                if(PageIndex==1 || PageIndex==0){
	            	list.clear();
	            }
                
                Bean_TotalJson_fx_common TotalJson = response.TotalJson;
                // Missing totals show "0" rather than leaving figures from an earlier range on
                // screen.
                if(TotalJson!=null){
                	tv_t1.setText(XNumberUtils.formatDoubleX(TotalJson.quantity));
                	tv_t2.setText(XNumberUtils.formatDoubleX(TotalJson.Money));
                }else{
                	tv_t1.setText("0");
                	tv_t2.setText("0");
                }
                
                List<Bean_DataAnalysis_Qty_DateJson> DateJson = response.DateJson;
                if(DateJson!=null){
                	list.addAll(DateJson);
                }
                
                // The adapter holds this same list instance, so notifying it is enough after the
                // in-place clear and addAll.
                adapter.notifyDataSetChanged();
			}
			@Override
			public void failed(int errCode,String errMsg) {
				setSwipeRefreshLayoutIsRefreshing(false);
                hideLoad();
				// On failure the list and totals keep their previous contents; only the spinner
				// and refresh state are reset.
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

	
	/**
	 * Shared by the adapter and updateOfPage. It is only cleared and refilled, never reassigned,
	 * so the adapter keeps seeing the same data.
	 */
	List<Bean_DataAnalysis_Qty_DateJson> list = new ArrayList<Bean_DataAnalysis_Qty_DateJson>();
	@Override
	public RecyclerView.Adapter getRecyclerViewAdapter() {
		// Binds each row from list. layout_name is registered as a separately clickable child id.
		return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_data_analysis_detial_qty_item2, new int[]{R.id.layout_name}, new X1BaseListener(){
			@Override
			public void viewHolder(X1BaseViewHolder holder, int position) {
				final Bean_DataAnalysis_Qty_DateJson item = list.get(position);
					String sku = item.SkuBarcode;
					String ItemCode = item.ItemCode;
                // When grouped by SKU, the row shows the spec name and the SKU barcode; otherwise
                // it shows the item name and the item code. The bracketed code is hidden when it
                // is empty.
                if("按SKU".equals(fxTypeName)){
					holder.setTextView(R.id.tv_name, item.SpecName);
					if(TextUtils.isEmpty(sku)){
						holder.getTextView(R.id.tv_sku).setVisibility(View.GONE);
					}else{
						holder.getTextView(R.id.tv_sku).setVisibility(View.VISIBLE);
						holder.setTextView(R.id.tv_sku, "["+sku+"]");
					}
				}else{
					holder.setTextView(R.id.tv_name, item.ItemName);
					if(TextUtils.isEmpty(ItemCode)){
						holder.getTextView(R.id.tv_sku).setVisibility(View.GONE);
					}else{
						holder.getTextView(R.id.tv_sku).setVisibility(View.VISIBLE);
						holder.setTextView(R.id.tv_sku, "["+ItemCode+"]");
					}
				}
				holder.setTextView(R.id.tv_xiaoliang, XNumberUtils.formatDoubleX(item.SaleCount));
				// The quantity uses formatDoubleX, while the amount is fixed to two decimals.
				holder.setTextView(R.id.tv_jine, XNumberUtils.formatDouble(2,item.SaleAmount));
			}
			
			@Override
			public void onItemClick(X1BaseViewHolder holder, View view, int position) {
				// Tapping layout_name only toasts the full name for the current grouping. Any
				// other clicked view opens order details with the item, the grouping label and the
				// current range.
				final Bean_DataAnalysis_Qty_DateJson item = list.get(position);
				switch (view.getId()) {
				case R.id.layout_name:
					if("按SKU".equals(fxTypeName)){
						toast(item.SpecName);
					}else{
						toast(item.ItemName);
					}
					break;
				default:
					startActivityWithAnim(OrderMXListActivity.class,false,item,fxTypeName,beginDate, endDate);
					break;
				}
			}
			@Override
			public void onItemLongClick(X1BaseViewHolder holder, View view, int position) {
			}
		});
	}

	@Override
	public int[] getOnClickListenerViewIds() {
		return new int[]{};
	}
	
	
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled result changes nothing and triggers no refetch.
		if(resultCode==Activity.RESULT_OK){
            if(requestCode==200){
            	// The grouping picker returns the new label under the key "0". The list restarts
            	// from page one, so rows are grouped again on the server.
            	fxTypeName = data.getStringExtra("0");
            	tv_fxType.setText(fxTypeName);
            	restartToGetFristPage();
            }else if(requestCode==10000){
            	String json = data.getStringExtra("item");
            	L.sdk("---json="+json);
            	// Replaces filterList with the filter screen's selections instead of merging them.
            	filterList = new Gson().fromJson(json, new TypeToken<List<FilterBean>>(){}.getType());
            	// Only the first "CreateDate" group's first item sets the tab. "今天", "昨天" and "本月"
            	// pick their tabs; any other name takes the custom branch, which clears both
            	// bounds. Without such a group, the range stays unchanged.
            	for (FilterBean seachItem : filterList) {
	    			if(!"CreateDate".equals(seachItem.typeCode))continue;
	    			List<FilterItemBean> items = seachItem.items;
	    			if(items==null)continue;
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
            	// Refetches even when no date group was found, so the new filters still apply.
            	restartToGetFristPage();
            }
        }
    }
	

	
	//-------------------------------------------
	// 自定义时间的一块
	String time_custom_start,time_custom_end;

    TextView tv_startTime, tv_startTimeX;
    TextView tv_endTime, tv_endTimeX;

    /**
     * Overlay that holds the custom-time panel; topUI and a confirmed OK both hide it.
     */
    ViewGroup layout_cover1;
    
    @Override
    public void onClick(View v) {
    	// The base class gets the click first, before the cases below.
    	super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_today:
            	// Clearing filters here means choosing a preset tab drops the filter screen's
            	// selections too.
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
            case R.id.tv_lastmonth:
            	filterList.clear();
            	topUI(3);
            	restartToGetFristPage();
                break;
                
            case R.id.bt_ok:
                // Confirms a custom range only once both ends exist; nulls come from topUI's
                // custom branch or a time picked before its date, and stay until each date
                // picker has fired.
                if(beginDate == null){
                    toast("请选择开始时间");
                }else if(endDate == null){
                    toast("请选择结束时间");
                }else{
                    layout_sort.setVisibility(View.VISIBLE);
					layout_cover1.setVisibility(View.GONE);
					restartToGetFristPage();
                }
                break;
            case R.id.tv_startTime:
                api.showDatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
                	@Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                		// DatePicker months are zero-based, hence the +1; month and day are both
                		// zero-padded. Example: month 0 and day 5 give "-01-05". The start bound
                		// gets ":00" seconds.
                		time_custom_start = year+"-"+(month+1<10?"0"+(month+1):month+1)+"-"+(dayOfMonth<10?"0"+dayOfMonth:dayOfMonth);
                        tv_startTime.setText(time_custom_start);
                        tv_startTimeX.setVisibility(View.VISIBLE);
                        beginDate = time_custom_start + time_custom_startX + ":00";
                    }
                });
                break;
            case R.id.tv_startTimeX:
                api.showTimePickerDialog(activity, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        // Example: hour 9 and minute 5 give " 09:05". The leading space lets it be
                        // appended straight after the date.
                        time_custom_startX = " "+(hourOfDay<10?"0"+hourOfDay:""+hourOfDay)+":"+(minute<10?"0"+minute:""+minute);
                        tv_startTimeX.setText(time_custom_startX);
                        // If the time is picked before any start date, beginDate stays unset.
                        beginDate = time_custom_start == null ? null : time_custom_start + time_custom_startX + ":00";
                    }
                });
                break;
            case R.id.tv_endTime:
            	api.showDatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
                	@Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                		time_custom_end = year+"-"+(month+1<10?"0"+(month+1):month+1)+"-"+(dayOfMonth<10?"0"+dayOfMonth:dayOfMonth);
                        tv_endTime.setText(time_custom_end);
                        tv_endTimeX.setVisibility(View.VISIBLE);
                        // The end bound gets ":59" seconds, so the whole last minute that was
                        // picked is included.
                        endDate = time_custom_end + time_custom_endX + ":59";
                    }
                });
                break;
            case R.id.tv_endTimeX:
            	api.showTimePickerDialog(activity, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        time_custom_endX = " "+(hourOfDay<10?"0"+hourOfDay:""+hourOfDay)+":"+(minute<10?"0"+minute:""+minute);
                        tv_endTimeX.setText(time_custom_endX);
                        // As with the start time, picking a time before any end date leaves
                        // endDate unset.
                        endDate = time_custom_end == null ? null : time_custom_end + time_custom_endX + ":59";
                    }
                });
                break;
            case R.id.x_titlebar_right_tv:
            	// Opens the filter screen with the current selections; its result comes back with
            	// request code 10000.
            	startActivityForResult(FilterActivity.createIntent(activity, "guideItemSales","report",filterList), 10000);
            	break;
        	case R.id.layout_xiaoliang:
        		// A repeat tap on the quantity column flips the direction; switching from the
        		// amount column starts at descending.
        		if(xiaoshouSort.equals("A002")){//销售量排序
					if(orderSort.equals("desc"))//降序(现在正好是降序)
						orderSort="asc";
					else
						orderSort="desc";
				}else{
					xiaoshouSort = "A002";
					orderSort = "desc";
				}
        		topSortBarUI();
        		restartToGetFristPage();
				break;
        	case R.id.layout_xiaoshoue: 
        		// This mirrors the quantity column: a repeat tap flips the direction, and
        		// switching columns resets to descending.
        		if(xiaoshouSort.equals("A001")){//销售额排序
					if(orderSort.equals("desc"))//降序(现在正好是降序)
						orderSort="asc";
					else
						orderSort="desc";
				}else{
					xiaoshouSort = "A001";
					orderSort = "desc";
				}
        		topSortBarUI();
        		restartToGetFristPage();
				break;
        	case R.id.tv_fxType:
        		// Opens the grouping picker with the current label; its result comes back with
        		// request code 200.
        		api.startActivityForResultSerializable(activity, FxTypeSelectActivity.class, 200, fxTypeName);
        		break;
        	
            default:
                break;
        }
    }

    //自定义的一块
    private void initCustomTime() {
    	
        // layout_cover1 comes from the activity's own layout via getItemView, not from the header
        // view built in initializeView.
        layout_cover1 = (ViewGroup) getItemView(R.id.layout_cover1);

        View view = api.getView(activity,R.layout.c_data_analysis_custom_time);
        // The panel fills the overlay with a white background, so it fully covers the list while
        // it is shown.
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        view.setBackgroundColor(Color.parseColor("#ffffff"));

        tv_startTime = (TextView) view.findViewById(R.id.tv_startTime);
        tv_startTimeX= (TextView) view.findViewById(R.id.tv_startTimeX);
        tv_endTime = (TextView) view.findViewById(R.id.tv_endTime);
        tv_endTimeX = (TextView) view.findViewById(R.id.tv_endTimeX);

        view.findViewById(R.id.bt_ok).setOnClickListener(this);
        view.findViewById(R.id.tv_startTime).setOnClickListener(this);
        view.findViewById(R.id.tv_startTimeX).setOnClickListener(this);
        view.findViewById(R.id.tv_endTime).setOnClickListener(this);
        view.findViewById(R.id.tv_endTimeX).setOnClickListener(this);
        
        // Shows the default times before any time picker has run, so the labels match the values
        // that will be used.
        tv_startTimeX.setText(time_custom_startX);
		tv_endTimeX.setText(time_custom_endX);

        layout_cover1.addView(view);
    }

}
