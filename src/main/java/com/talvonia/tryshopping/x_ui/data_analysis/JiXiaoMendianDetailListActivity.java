/*
 * Shows a paged, sortable list of detail rows for the record passed in through the intent,
 * requested with its companyId, userId, year and month. initializeView reads the record, builds a
 * three-column header and relabels it, and all three columns sort and toggle direction:
 * provisionQuantity, provisionMoney and ruleMoney. Each header tap updates orderField and
 * orderSort, repaints the header through uitopbar and calls restartToGetFristPage. updateOfPage
 * sends the current sort, clears list on a first page or appends to it on later ones, and the
 * adapter binds each row into R.layout.d_listview_mendianjixiao_mingxi.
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

public class JiXiaoMendianDetailListActivity extends XBasePageListActivity {

	/**
	 * Record from the intent extra under key "0"; updateOfPage reads its fields, so it has to be
	 * set before any request.
	 */
	Bean_DataLine_gerenjixiao item;

	@Override
	public void initializeView() {
		item = (Bean_DataLine_gerenjixiao) getIntent().getSerializableExtra("0");

		setXTitleBar_CenterText("绩效明细");
		View topview = api.getView(activity, R.layout.c_topbar_listview_custom1);
		topview.findViewById(R.id.layout_topber_1).setOnClickListener(this);
		topview.findViewById(R.id.layout_topber_2).setOnClickListener(this);
		topview.findViewById(R.id.layout_topber_3).setOnClickListener(this);
		tv_topber_1 = (TextView) topview.findViewById(R.id.tv_topber_1);
		// The three labels are set here, replacing whatever text the shared header layout carries.
		tv_topber_1.setText("计提数量");
		iv_topber_1 = (ImageView) topview.findViewById(R.id.iv_topber_1);
		// Column 1 is made visible here because uitopbar gives it a sort arrow like the other two
		// columns.
		iv_topber_1.setVisibility(View.VISIBLE);
		tv_topber_2 = (TextView) topview.findViewById(R.id.tv_topber_2);
		tv_topber_2.setText("计提金额");
		iv_topber_2 = (ImageView) topview.findViewById(R.id.iv_topber_2);
		tv_topber_3 = (TextView) topview.findViewById(R.id.tv_topber_3);
		tv_topber_3.setText("绩效金额");
		iv_topber_3 = (ImageView) topview.findViewById(R.id.iv_topber_3);
		topview.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, api.dp2px(48.0F)));
		layout_topbar.addView(topview);

		// Paints the starting sort (provisionQuantity, desc); this has to follow the view binding
		// above, since uitopbar uses those fields.
		uitopbar();
	}

	TextView tv_topber_1;
	ImageView iv_topber_1;
	TextView tv_topber_2;
	ImageView iv_topber_2;
	TextView tv_topber_3;
	ImageView iv_topber_3;

	/**
	 * The active column gets text #333333 and an arrow from orderSort (desc_desc for "desc",
	 * desc_asc otherwise); the other two get #999999 and desc_default.
	 */
	private void uitopbar() {
		if (orderField.equalsIgnoreCase("provisionQuantity")) {
			tv_topber_1.setTextColor(Color.parseColor("#333333"));
			tv_topber_2.setTextColor(Color.parseColor("#999999"));
			tv_topber_3.setTextColor(Color.parseColor("#999999"));
			iv_topber_2.setImageResource(R.mipmap.desc_default);
			iv_topber_3.setImageResource(R.mipmap.desc_default);
			if (orderSort.equalsIgnoreCase("desc"))
				iv_topber_1.setImageResource(R.mipmap.desc_desc);
			else
				iv_topber_1.setImageResource(R.mipmap.desc_asc);
		} else if (orderField.equalsIgnoreCase("provisionMoney")) {
			tv_topber_1.setTextColor(Color.parseColor("#999999"));
			tv_topber_2.setTextColor(Color.parseColor("#333333"));
			tv_topber_3.setTextColor(Color.parseColor("#999999"));
			iv_topber_1.setImageResource(R.mipmap.desc_default);
			iv_topber_3.setImageResource(R.mipmap.desc_default);
			if (orderSort.equalsIgnoreCase("desc"))
				iv_topber_2.setImageResource(R.mipmap.desc_desc);
			else
				iv_topber_2.setImageResource(R.mipmap.desc_asc);
		} else {// ruleMoney
			tv_topber_1.setTextColor(Color.parseColor("#999999"));
			tv_topber_2.setTextColor(Color.parseColor("#999999"));
			tv_topber_3.setTextColor(Color.parseColor("#333333"));
			iv_topber_1.setImageResource(R.mipmap.desc_default);
			iv_topber_2.setImageResource(R.mipmap.desc_default);
			if (orderSort.equalsIgnoreCase("desc"))
				iv_topber_3.setImageResource(R.mipmap.desc_desc);
			else
				iv_topber_3.setImageResource(R.mipmap.desc_asc);
		}
	}

	/**
	 * Sort sent with every request, starting at provisionQuantity desc; only onClick changes it.
	 */
	String orderSort = "desc";
	String orderField = "provisionQuantity";

	/**
	 * Loads page PageIndex for this record with the current sort; the callback decides whether
	 * list is replaced or extended.
	 */
	@Override
	public void updateOfPage(final int PageIndex) {
		/** 按门店查询绩效明细列表 */
		apii.dataAnalysis_jixiaomingxi_mendian_forGongHuoGuanLi(activity, PageIndex, item.companyId,
				item.userId, item.year, item.month, orderSort, orderField, new XResponseListener<Response_Data_Analysis_jxmx>() {
					@Override
					public void succeed(Response_Data_Analysis_jxmx response) {
						setSwipeRefreshLayoutIsRefreshing(false);
						// Paging state comes from the response rather than the requested index, so
						// the server's PageIndex drives the clear-or-append choice below.
						JiXiaoMendianDetailListActivity.this.PageIndex = response.PageIndex;
						JiXiaoMendianDetailListActivity.this.PageCount = response.PageCount;
						List<Bean_DataLine_jxmx> DataLine = response.DataLine;
						// Page 0 or 1 replaces all rows, as after a sort change restarts the list;
						// any later page, e.g. 2, is appended after what is already shown.
						if (JiXiaoMendianDetailListActivity.this.PageIndex == 0 || JiXiaoMendianDetailListActivity.this.PageIndex == 1) {
							list.clear();
						}
						// A null DataLine leaves list as it is, but the adapter is still notified
						// so a cleared first page shows as empty.
						if (DataLine != null) {
							list.addAll(DataLine);
						}
						adapter.notifyDataSetChanged();
					}

					@Override
					public void failed(int tag, String error_msg) {
						// On failure the refreshing state is also ended and list is left unchanged
						// before the message is shown.
						setSwipeRefreshLayoutIsRefreshing(false);
						toast(error_msg);
					}
				});
	}

	/**
	 * Backing rows for the adapter, changed only in place by updateOfPage and read by position in
	 * viewHolder.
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
		// Item taps and long presses do nothing; only viewHolder does work, filling each row from
		// list.
		return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_mendianjixiao_mingxi, null, new X1BaseListener() {
			@Override
			public void onItemClick(X1BaseViewHolder holder, View view, int position) {

			}

			@Override
			public void onItemLongClick(X1BaseViewHolder holder, View view, int position) {

			}

			@Override
			public void viewHolder(X1BaseViewHolder holder, int position) {
				Bean_DataLine_jxmx item = list.get(position);
				// Each row shows the rule name, then its provision quantity, provision money and
				// rule money.
				holder.setTextView(R.id.tv_1, item.ruleName);
				holder.setTextView(R.id.tv_2, XNumberUtils.formatDoubleX(item.provisionQuantity));
				// The two money columns are formatted with formatDouble(2, …), while the quantity
				// uses formatDoubleX.
				holder.setTextView(R.id.tv_3, XNumberUtils.formatDouble(2, item.provisionMoney));
				holder.setTextView(R.id.tv_4, XNumberUtils.formatDouble(2, item.ruleMoney));

			}
		});
	}

	/**
	 * Empty, because the header areas were given this listener directly in initializeView instead
	 * of being registered here.
	 */
	@Override
	public int[] getOnClickListenerViewIds() {
		return new int[0];
	}

	@Override
	public void onClick(View v) {
		// super.onClick runs before the header ids are checked, so the base class sees every
		// click.
		super.onClick(v);
		switch (v.getId()) {
			case R.id.layout_topber_1: {
				// A repeat tap on the active column flips the direction ("desc" to "asc", anything
				// else to "desc"); switching from another column starts at desc. E.g.
				// provisionQuantity desc, tap, asc, tap, desc.
				if (orderField.equalsIgnoreCase("provisionQuantity")) {
					if (!orderSort.equalsIgnoreCase("desc"))
						orderSort = "desc";
					else
						orderSort = "asc";
				} else {
					orderField = "provisionQuantity";
					orderSort = "desc";
				}
				uitopbar();
				restartToGetFristPage();
			}
			break;
			case R.id.layout_topber_2: {
				// Same toggle rule, applied to provisionMoney.
				if (orderField.equalsIgnoreCase("provisionMoney")) {
					if (!orderSort.equalsIgnoreCase("desc"))
						orderSort = "desc";
					else
						orderSort = "asc";
				} else {
					orderField = "provisionMoney";
					orderSort = "desc";
				}
				uitopbar();
				restartToGetFristPage();
			}
			break;
			case R.id.layout_topber_3: {

				// Same toggle rule, applied to ruleMoney.
				if (orderField.equalsIgnoreCase("ruleMoney")) {
					if (!orderSort.equalsIgnoreCase("desc"))
						orderSort = "desc";
					else
						orderSort = "asc";
				} else {
					orderField = "ruleMoney";
					orderSort = "desc";
				}
				// After any of the three taps, the header is repainted and the list restarts from
				// its first page with the new sort.
				uitopbar();
				restartToGetFristPage();

			}
			break;
		}
	}
}
