/*
 * A money-entry keypad that checks each typed string and returns the final amount as the activity
 * result, or closes when OK is pressed with nothing entered. Unlike CustomKeyBoard1Activity, it
 * has one fixed mode: no discount types, no upper bound, only the dot and two-decimal rules.
 */
package com.talvonia.tryshopping.x_ui.common;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseActivity;

import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.framework.view.subview.XCustomKeyboard;

/**
 * 金额输入键盘
 */
public class CustomKeyBoard2Activity extends XBaseActivity {

	@Override
	public int getContentView() {
		return R.layout.a_activity_custom_keyboard_2;
	}
	
	@Override
	public void setView() {
		//  头部
		api.setTopStatusBarBackgroundColor(activity, "#000000");
		setXTitleBar_Hide();
				
		//-------------------

		tv_number = getTextView(R.id.tv_number);
		tv_msg = getTextView(R.id.tv_msg);
		tv_tagHY = getTextView(R.id.tv_tagHY);
		
		
		XCustomKeyboard keyboard = new XCustomKeyboard(activity, new XCustomKeyboard.CustomKeyboardInterceptor() {
			@Override
			public boolean isIntercept(String result, int keyType) {
				
				 // Returning true marks a string that breaks a rule: a leading dot, a second dot,
				 // or more than two digits after the dot, e.g. "3.456". A trailing dot such as
				 // "3." is allowed.
				 if(!TextUtils.isEmpty(result)) {
					 int index_point = result.indexOf(".");
					 if(index_point!=-1) {
						 //有点
						 
						 if(index_point==0) {
							 // 禁止点开头
							 return true;
						 }
						// 禁止输入连续的点
						int index_point2 = result.indexOf(".", index_point+1);
						if(index_point2!=-1) {
							return true;
						}
						 if(index_point!=result.length()-1){
							 // 非末尾
							 String pointRight = result.substring(index_point+1, result.length());
							 if(pointRight.length()>2){
								 toast("只能输入2位小数");
								 return true;
							 }
						 }
					 }
				 }
				 
				
                return false; 
            }
        }, new XCustomKeyboard.CustomKeyboardCallBack() {
			@Override
			public void notifyResult(String key, int keyType) {
				L.sdk("keyboard result="+key);

				// OK with an empty string finishes without a result; otherwise only the amount is
				// returned.
				if(keyType==R.id.xKey_ok) {
					// 完成结果页面
					if(TextUtils.isEmpty(key)){
						// 结果为空,退出
						finish();
					}else {
						
						// Completes a trailing dot, so "3." is returned as "3.0".
						int index_point = key.indexOf(".");
						if(index_point!=-1){
							// 有点
							if(index_point==key.length()-1){
								// 末尾有 "."
								key+="0";
							}
						}
						
						api.startActivityWithResultSerializable(activity, key);
					}
					
				}else{
					// 刷新键盘结果
					if(TextUtils.isEmpty(key)) {
						tv_msg.setVisibility(View.VISIBLE);
						tv_number.setVisibility(View.GONE);
					}else {
						tv_msg.setVisibility(View.GONE);
						tv_number.setVisibility(View.VISIBLE);
						tv_number.setText(key);
					}
				}
			}
		});
		
		keyboard.hideCustomKeyboardTopBar();
		keyboard.hideXiTongJianPan();
		
		//-------------------
		
		uiYH();
		
	}

	TextView tv_number;
	TextView tv_tagHY;
	TextView tv_msg;

	
	
	/**
	 * Sets the fixed 元 unit and the prompt, and hides the number until the first key arrives.
	 */
	private void uiYH() {
		tv_tagHY.setText("(元)");

		tv_msg.setText("请输入修改金额");
		tv_msg.setVisibility(View.VISIBLE);
		tv_number.setVisibility(View.GONE);
		
	}

	@Override
	public int[] getOnClickListenerViewIds() {
		return new int[]{R.id.iv_close};
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.iv_close:
				finish();
				break;

		}
	}
	
}
