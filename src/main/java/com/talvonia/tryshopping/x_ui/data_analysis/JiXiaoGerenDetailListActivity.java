/*
 * Shows a paged, sortable list of detail rows for one record passed in through the intent, loading
 * them from the server one page at a time. initializeView reads that record, builds a three-part
 * sort header and paints it. Each header tap updates orderField and orderSort, repaints the header
 * through uitopbar and calls restartToGetFristPage. updateOfPage sends the current sort with the
 * record's companyId, userId, ruleId, year and month, then either clears list or appends to it,
 * and the adapter binds list into R.layout.d_listview_gerenjixiao_mingxi.
 */
package com.talvonia.tryshopping.x_ui.data_analysis;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBasePageListActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.shujufenxi.Bean_DataLine_gerenjixiao;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.shujufenxi.Bean_DataLine_jxmx;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.shujufenxi.Response_Data_Analysis_jxmx;

import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class JiXiaoGerenDetailListActivity extends XBasePageListActivity {

	/**
	 * Record read from the intent extra under key "0"; updateOfPage reads its ids and period for
	 * every request, so it must be set first.
	 */
	Bean_DataLine_gerenjixiao item;

	@Override
	public void initializeView() {
		item = (Bean_DataLine_gerenjixiao) getIntent().getSerializableExtra("0");

		setXTitleBar_CenterText("绩效明细");
		// The header comes from a shared layout, and each of its three tappable areas routes to
		// this activity's onClick.
		View topview = api.getView(activity, R.layout.c_topbar_listview_custom1);
		topview.findViewById(R.id.layout_topber_1).setOnClickListener(this);
		topview.findViewById(R.id.layout_topber_2).setOnClickListener(this);
		topview.findViewById(R.id.layout_topber_3).setOnClickListener(this);
		tv_topber_1 = (TextView) topview.findViewById(R.id.tv_topber_1);
		iv_topber_1 = (ImageView) topview.findViewById(R.id.iv_topber_1);
		tv_topber_2 = (TextView) topview.findViewById(R.id.tv_topber_2);
		iv_topber_2 = (ImageView) topview.findViewById(R.id.iv_topber_2);
		tv_topber_3 = (TextView) topview.findViewById(R.id.tv_topber_3);
		iv_topber_3 = (ImageView) topview.findViewById(R.id.iv_topber_3);
		// Full width and 48dp high, so the sort header keeps a fixed height whatever the
		// layout file says.
		topview.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, api.dp2px(48.0F)));
		layout_topbar.addView(topview);

		// Paints the header for the starting sort (docDate, desc); uitopbar reads the header
		// views, so it can only run after they are bound above.
		uitopbar();
	}

	/**
	 * Header labels and sort icons, bound in initializeView and restyled by uitopbar on every sort
	 * change.
	 */
	TextView tv_topber_1;
	ImageView iv_topber_1;
	TextView tv_topber_2;
	ImageView iv_topber_2;
	TextView tv_topber_3;
	ImageView iv_topber_3;

	/**
	 * Colours the active column #333333 and the others #999999, and gives the active arrow
	 * desc_desc for "desc" and desc_asc for any other value. The docDate branch never touches
	 * iv_topber_1, because a tap on the date column never changes the direction.
	 */
	private void uitopbar() {
		if (orderField.equalsIgnoreCase("docDate")) {
			tv_topber_1.setTextColor(Color.parseColor("#333333"));
			tv_topber_2.setTextColor(Color.parseColor("#999999"));
			tv_topber_3.setTextColor(Color.parseColor("#999999"));
			iv_topber_2.setImageResource(R.mipmap.desc_default);
			iv_topber_3.setImageResource(R.mipmap.desc_default);
		} else if (orderField.equalsIgnoreCase("quantity")) {
			tv_topber_1.setTextColor(Color.parseColor("#999999"));
			tv_topber_2.setTextColor(Color.parseColor("#333333"));
			tv_topber_3.setTextColor(Color.parseColor("#999999"));
			iv_topber_3.setImageResource(R.mipmap.desc_default);
			if (orderSort.equalsIgnoreCase("desc"))
				iv_topber_2.setImageResource(R.mipmap.desc_desc);
			else
				iv_topber_2.setImageResource(R.mipmap.desc_asc);
		} else {// totalMoney
			tv_topber_1.setTextColor(Color.parseColor("#999999"));
			tv_topber_2.setTextColor(Color.parseColor("#999999"));
			tv_topber_3.setTextColor(Color.parseColor("#333333"));
			iv_topber_2.setImageResource(R.mipmap.desc_default);
			if (orderSort.equalsIgnoreCase("desc"))
				iv_topber_3.setImageResource(R.mipmap.desc_desc);
			else
				iv_topber_3.setImageResource(R.mipmap.desc_asc);
		}
	}

	/**
	 * Current sort sent with every request; it starts as docDate desc and only onClick changes it.
	 */
	String orderSort = "desc";
	String orderField = "docDate";

	/**
	 * Requests page PageIndex with the current sort; the callback decides whether list is replaced
	 * or extended.
	 */
	@Override
	public void updateOfPage(final int PageIndex) {
		/** 获取明细列表 */
		apii.dataAnalysis_jixiaomingxi_forGongHuoGuanLi(activity, PageIndex, item.companyId,
				item.userId, item.ruleId, item.year, item.month, orderSort, orderField, new XResponseListener<Response_Data_Analysis_jxmx>() {
					@Override
					public void succeed(Response_Data_Analysis_jxmx response) {
						setSwipeRefreshLayoutIsRefreshing(false);
						// Page state is taken from the response, not from the requested PageIndex,
						// so the server's reply decides whether the list restarts.
						JiXiaoGerenDetailListActivity.this.PageIndex = response.PageIndex;
						JiXiaoGerenDetailListActivity.this.PageCount = response.PageCount;
						List<Bean_DataLine_jxmx> DataLine = response.DataLine;
						// Page 0 or 1 counts as a first page and drops the old rows, as after a
						// sort change; a reply for page 3 is appended after pages 1 and 2.
						if (JiXiaoGerenDetailListActivity.this.PageIndex == 0 || JiXiaoGerenDetailListActivity.this.PageIndex == 1) {
							list.clear();
						}
						// A null DataLine adds nothing, but the adapter is still notified, so a
						// first page that was cleared shows as empty.
						if (DataLine != null) {
							list.addAll(DataLine);
						}
						adapter.notifyDataSetChanged();
					}

					@Override
					public void failed(int tag, String error_msg) {
						// A failure also ends the refreshing state, leaves list unchanged and
						// shows the server's message.
						setSwipeRefreshLayoutIsRefreshing(false);
						toast(error_msg);
					}
				});
	}

	/**
	 * Rows shown by the adapter; updateOfPage clears and fills this same list in place, and
	 * viewHolder reads it by position.
	 */
	List<Bean_DataLine_jxmx> list = new ArrayList<Bean_DataLine_jxmx>();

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
		// Item click and long click do nothing; only viewHolder acts, filling each row from list
		// at the given position.
		return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_gerenjixiao_mingxi, null, new X1BaseListener() {
			@Override
			public void onItemClick(X1BaseViewHolder holder, View view, int position) {

			}

			@Override
			public void onItemLongClick(X1BaseViewHolder holder, View view, int position) {

			}

			@Override
			public void viewHolder(X1BaseViewHolder holder, int position) {
				Bean_DataLine_jxmx item = list.get(position);
				holder.setTextView(R.id.tv_title, item.docCode);
				holder.setTextView(R.id.tv_status1, item.docTypeName);

				// Joins name and code, so a provision named A with code 01 shows as "A[01]".
				holder.setTextView(R.id.tv_1, item.provisionName + "[" + item.provisionCode + "]");
				holder.setTextView(R.id.tv_1_1, item.companyName);
				holder.setTextView(R.id.tv_2, XNumberUtils.formatDoubleX(item.quantity));
				holder.setTextView(R.id.tv_3, XNumberUtils.formatDoubleX(item.totalMoney));
				holder.setTextView(R.id.tv_4, XNumberUtils.formatDoubleX(item.provisionQuantity));
				holder.setTextView(R.id.tv_5, XNumberUtils.formatDoubleX(item.provisionMoney));
				// Only the first 11 characters of provisionDate are shown.
				holder.setTextView(R.id.tv_6, item.provisionDate.substring(0, 11));

			}
		});
	}

	/**
	 * No ids are registered through the base class; the header areas got this listener directly in
	 * initializeView.
	 */
	@Override
	public int[] getOnClickListenerViewIds() {
		return new int[0];
	}

	@Override
	public void onClick(View v) {
		// super.onClick runs first, so the base class still handles every click before the header
		// ids are checked.
		super.onClick(v);
		switch (v.getId()) {
			// The date column acts only when another column is active: it resets to docDate desc
			// and reloads, and a repeat tap does nothing.
			case R.id.layout_topber_1: {
				if (!orderField.equalsIgnoreCase("docDate")) {
					orderField = "docDate";
					orderSort = "desc";
					uitopbar();
					restartToGetFristPage();
				}
			}
			break;
			case R.id.layout_topber_2: {
				// A repeat tap flips the direction ("desc" becomes "asc", anything else becomes
				// "desc"), while switching from another column starts at desc; e.g. quantity desc,
				// tap, quantity asc, tap, quantity desc.
				if (orderField.equalsIgnoreCase("quantity")) {
					if (!orderSort.equalsIgnoreCase("desc"))
						orderSort = "desc";
					else
						orderSort = "asc";
				} else {
					orderField = "quantity";
					orderSort = "desc";
				}
				// The header is repainted to match the new sort, then the list restarts from its
				// first page with that sort.
				uitopbar();
				restartToGetFristPage();
			}
			break;
			case R.id.layout_topber_3: {
				// Same toggle rule as the quantity column, applied to totalMoney.
				if (orderField.equalsIgnoreCase("totalMoney")) {
					if (!orderSort.equalsIgnoreCase("desc"))
						orderSort = "desc";
					else
						orderSort = "asc";
				} else {
					orderField = "totalMoney";
					orderSort = "desc";
				}
				uitopbar();
				restartToGetFristPage();
			}
			break;
		}
	}
}
