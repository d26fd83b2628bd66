/*
 * Shows the coupons a scan collected, reading the serial numbers, the coupon list and the member
 * info from the host activity's intent, and lets the user clear them or write them off. At start
 * it sets the activity result to RESULT_FIRST_USER with hexiaoResult 2. A successful write-off
 * request changes it to result code 2 with hexiaoResult 1, so the caller learns the outcome when
 * the screen closes. Submitting opens a confirmation dialog whose button sends the serial numbers.
 * After success or a confirmed clear, the list, the count and the submit button are reset and the
 * static couponStatus becomes 1.
 */
package com.talvonia.tryshopping.ui.coupon;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.coupon.CouponBean;
import com.talvonia.tryshopping.entity.model.coupon.CouponMemberInfoBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.coupon.CouponBeUsedRequest;
import com.talvonia.tryshopping.entity.response.coupon.CouponBeUsedResponse;
import com.talvonia.tryshopping.ui.base.ItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.AlertDialogUtil;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

import java.util.ArrayList;
import java.util.List;

public class CouponScanFragment extends ItemListFragment<CouponBean, ListView> {
	/**
	 * Filled by the generated binder after super.onViewCreated, so initView can use these three
	 * fields.
	 */
	LinearLayout llMemberInfo;
	TextView tvcount;
	TextView tvSubmit;
	private Intent returnIntent;
	/**
	 * Set in onAttach; used for the adapter, the dialogs and the activity result.
	 */
	protected Activity activity;
	private List<String> snList;
	private List<CouponBean> couponBeen;
	private CouponMemberInfoBean memberInfoBean;
	private String sex;
	private int type = 1;
	private int hexiaoResult;
	/**
	 * Static, so the value is shared by every instance and outlives this screen: initView sets 2,
	 * and clearing or a successful write-off sets 1.
	 */
	public static int couponStatus = 0;
	/**
	 * Sum of getPrice over the loaded coupons, added up in initView.
	 */
	private double totalPrice;

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initView();
	}

	public static CouponScanFragment newInstance() {

		Bundle args = new Bundle();

		CouponScanFragment fragment = new CouponScanFragment();
		fragment.setArguments(args);
		return fragment;
	}

	private void initView() {

		Intent intent = getActivity().getIntent();
		returnIntent = new Intent();
		// The result is set before the extras are read, so leaving without a write-off reports
		// hexiaoResult 2 with RESULT_FIRST_USER.
		hexiaoResult = 2;
		returnIntent.putExtra("hexiaoResult", hexiaoResult);
		getActivity().setResult(Activity.RESULT_FIRST_USER, returnIntent);

		snList = (List<String>) intent.getSerializableExtra("snList");
		couponBeen = (List<CouponBean>) intent.getSerializableExtra("couponBeen");
		memberInfoBean = (CouponMemberInfoBean) intent.getSerializableExtra("memberInfoBean");
		// couponBeen must be non-null here: the loop runs before the emptiness check below, so a
		// missing extra fails at size().
		for (int i = 0; i < couponBeen.size(); i++) {
			totalPrice += couponBeen.get(i).getPrice();
		}
		// With no coupons, the submit button is disabled and greyed, leaving nothing to send.
		if (!CollectionUtil.isNotEmpty(couponBeen)) {
			tvSubmit.setEnabled(false);
			tvSubmit.setBackgroundColor(Color.parseColor("#CCCCCC"));
		}
		tvcount.setText("" + couponBeen.size());
		couponStatus = 2;
		setData(couponBeen);

	}

	@Override
	protected int getContentView() {
		return R.layout.fragment_conpon_scan;
	}

	/**
	 * 关联活动
	 *
	 * @param activity 活动
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;
		// Replaces the inherited fragmentManager with the child manager, so its transactions go
		// into this fragment's own container.
		fragmentManager = getChildFragmentManager();
	}

	/**
	 * 解绑 ButterKnife
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Runs the generated unbind, which nulls llMemberInfo, tvcount and tvSubmit.
		ButterKnife.unbind(this);
	}

	/**
	 * 配置listView item
	 *
	 * @param absListView
	 */
	@Override
	public void configListView(ListView absListView) {
		super.configListView(absListView);
		// Adds 48 dp of bottom padding only, with no side padding, and removes the dividers.
		int padding = DisplayUtil.dip2px(48);
		absListView.setPadding(0, 0, 0, padding);
		absListView.setDividerHeight(0);
	}

	/**
	 * 创建一个适配器
	 */
	@Override
	protected SingleTypeAdapter<CouponBean> createAdapter(List<CouponBean> items) {
		// type is read only when the adapter is created, so changing it later does not restyle an
		// adapter that already exists.
		return new CouponScanAdapter(activity, type);
	}

	/**
	 * Marks the screen as written off: sets type 2, labels and disables the submit button, reruns
	 * onViewCreated to reload from the intent, then reports hexiaoResult 1 with result code 2.
	 */
	private void refresh() {
		type = 2;
		tvSubmit.setText("已核销");
		tvSubmit.setEnabled(false);
		tvSubmit.setBackgroundColor(Color.parseColor("#CCCCCC"));
		onViewCreated(null, null);
		hexiaoResult = 1;
		returnIntent.putExtra("hexiaoResult", hexiaoResult);
		getActivity().setResult(2, returnIntent);
	}

	public void OnClick_Clear() {
		// Only a non-empty list asks for confirmation; confirming empties both lists, shows a
		// count of 0, disables submit and sets couponStatus 1 without changing the activity
		// result.
		if (CollectionUtil.isNotEmpty(couponBeen)) {
			AlertDialogUtil.show(activity, "确认清除吗？", (dialog1, which) -> {
				snList = new ArrayList<>();
				couponBeen = new ArrayList<>();
				tvcount.setText("0");
				tvSubmit.setEnabled(false);
				tvSubmit.setBackgroundColor(Color.parseColor("#CCCCCC"));
				couponStatus = 1;
				setData(couponBeen);
			});
		} else {
			toast("核销券已清空");
		}
	}

	/**
	 * The request is sent only after the dialog's ll_submit button is pressed, and the dialog is
	 * dismissed right after the task is started.
	 */
	public void onClick() {
		Dialog dialog = AlertDialogUtil.showCouponUsed(activity);
		View llSubmit = dialog.findViewById(R.id.ll_submit);
		llSubmit.setOnClickListener(v -> {
			new CouponBeUsedTask().send();
			dialog.dismiss();
		});
	}

	private class CouponBeUsedTask extends AsyncHttpTask<CouponBeUsedResponse> {

		@Override
		public void onFinish() {
			dismissLoading();
		}

		@Override
		public void onStart() {
			showLoading();
		}

		@Override
		public void onNormal(CouponBeUsedResponse res) {
			super.onNormal(res);
			// New empty lists replace the old ones, so a later request built from snList would
			// carry no serial numbers.
			snList = new ArrayList<>();
			couponBeen = new ArrayList<>();
			tvcount.setText("0");
			setData(couponBeen);
			toast("优惠券已核销");
			tvSubmit.setEnabled(false);
			tvSubmit.setBackgroundColor(Color.parseColor("#CCCCCC"));
			couponStatus = 1;
			hexiaoResult = 1;
			returnIntent.putExtra("hexiaoResult", hexiaoResult);
			// Result code 2 with hexiaoResult 1 tells the calling screen that the coupons were
			// written off.
			activity.setResult(2, returnIntent);
		}

		@Override
		protected BaseRequest getRequest() {
			// Uses snList as it is when the task is sent, which is the list read from the intent
			// unless a clear has replaced it.
			return new CouponBeUsedRequest(snList);
		}

		@Override
		protected Activity onBindActivity() {
			return activity;
		}
	}
}
