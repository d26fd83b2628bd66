/*
 * Collects a refund reason and a remark, can require the reason, and returns the remark, reason
 * text and reason code as the activity result. Intent extras "1" to "4" seed the remark, the
 * current reason, its code and the requirement flag. Tapping the reason row opens
 * TypeList3Activity with request code 201. Its result updates selectYuanyin and
 * tuikuanYuanyinCode, which the OK button sends back.
 */
package com.talvonia.tryshopping.x_ui.common;

import android.content.Intent;
import android.view.View;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.common.BeanType;

import hyl.xsdk.sdk.api.android.utils.XStringUtils;

/**
 * 订货单,申请退款
 */
public class DinghuoTuikuanRemarkActivity extends XBaseActivity {

	@Override
	public int getContentView() {
		return R.layout.a_activity_remark_select_yuanyin;
	}
	
	String tag;
	String oldRemark;
	String selectYuanyin;
	String tuikuanYuanyinCode;
	int isRequireRefundWay;// 1: 显示原因条目并且必须选择原因; 其他: 不显示
	
	@Override
	public void setView() {
		tag = getIntent().getStringExtra("0");
		oldRemark = getIntent().getStringExtra("1");
		selectYuanyin = getIntent().getStringExtra("2");
		tuikuanYuanyinCode = getIntent().getStringExtra("3");// 退款原因Code
		isRequireRefundWay = getIntent().getIntExtra("4", 0);
	
		setXTitleBar_CenterText("申请退款");

		//--------------------

		if(isRequireRefundWay==1) {
			setVisibility(R.id.tv_isRequireRefundWay, View.VISIBLE);
		}else {
			setVisibility(R.id.tv_isRequireRefundWay, View.GONE);
		}
		
		setTextView(R.id.tv_yuanyin, selectYuanyin);
		
		setTextView(R.id.tv_remark, oldRemark);// 退款说明
	}
	
	@Override
	public int[] getOnClickListenerViewIds() {
		return new int[]{R.id.tv_ok, R.id.layout_yuanyin};
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);

		switch (v.getId()) {
			case R.id.tv_ok:
				// The rule checks the text shown in tv_yuanyin, so a reason passed in through
				// extra "2" also satisfies it.
				if(isRequireRefundWay==1) {
					if(XStringUtils.isEmpty(getStringByTextView(R.id.tv_yuanyin))) {
						toast("请选择退款原因");
						return;
					}
				}
				api.startActivityWithResultSerializable(activity, getStringByEditText(R.id.tv_remark), getStringByTextView(R.id.tv_yuanyin), tuikuanYuanyinCode);
				break;
			case R.id.layout_yuanyin:
				// 选择原因
				api.startActivityForResultSerializable(activity, TypeList3Activity.class, 201, "","B2bRefundReason", selectYuanyin);
				break;
		}
	}

	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the result for request 201 is handled; the picked BeanType in extra "0" supplies
		// the shown text (cvalue) and the code (ckey).
		if(resultCode == RESULT_OK){
			if(requestCode == 201){
				BeanType item = (BeanType) data.getSerializableExtra("0");
				selectYuanyin = item.cvalue;// 退款原因
				tuikuanYuanyinCode = item.ckey;// 退款原因Code
				
				setTextView(R.id.tv_yuanyin, selectYuanyin);
			}
		}
	}
	
}
