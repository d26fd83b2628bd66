package com.talvonia.tryshopping.ui.member;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.coupon.CouponBeUsedRequest;
import com.talvonia.tryshopping.entity.request.message.SendMessageRequest;
import com.talvonia.tryshopping.entity.response.SendMessageResponse;
import com.talvonia.tryshopping.entity.response.coupon.CouponBeUsedResponse;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 核销优惠券: the member's coupons (snList) are written off with the SMS code sent to the member's
 * phone. RESULT_OK tells MemberCouponFragment to reload its list.
 */
public class CouponCancalActivity extends BaseActivity {

    private String memberId, phone;
    private List<String> snList;
    private EditText et_message;

    public static Intent createIntent(Context context, String memberId, String phone, List<String> snList) {
        return new Intent(context, CouponCancalActivity.class)
                .putExtra("id", memberId)
                .putExtra("phone", phone)
                .putExtra("snList", (Serializable) new ArrayList<>(snList));
    }

    @Override
    protected int getContentView() {
        return 0;
    }

    @Override
    protected void initView() {
        memberId = getIntent().getStringExtra("id");
        phone = getIntent().getStringExtra("phone");
        snList = (List<String>) getIntent().getSerializableExtra("snList");

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView tv_title = new TextView(this);
        tv_title.setId(R.id.tv_title);
        tv_title.setText("核销优惠券");
        TextView tv_phone = new TextView(this);
        tv_phone.setId(R.id.tv_phone);
        tv_phone.setText(phone);
        et_message = new EditText(this);
        et_message.setId(R.id.et_message);
        et_message.setHint("请输入验证码");
        TextView tv_send = new TextView(this);
        tv_send.setId(R.id.tv_send);
        tv_send.setText("发送验证码");
        tv_send.setOnClickListener(v -> new SendMessageTask().send());
        Button bt_ok = new Button(this);
        bt_ok.setId(R.id.bt_ok);
        bt_ok.setText("确认核销");
        bt_ok.setOnClickListener(v -> {
            if (TextUtils.isEmpty(et_message.getText().toString().trim())) {
                toast("请输入验证码");
            } else {
                new CouponBeUsedTask(et_message.getText().toString().trim()).send();
            }
        });
        root.addView(tv_title);
        root.addView(tv_phone);
        root.addView(et_message);
        root.addView(tv_send);
        root.addView(bt_ok);
        setContentView(root);
    }

    private class SendMessageTask extends AsyncHttpTask<SendMessageResponse> {
        @Override
        public void onNormal(SendMessageResponse res) {
            toast(res.getResultString());
        }

        @Override
        protected BaseRequest getRequest() {
            return new SendMessageRequest(phone, "V", memberId);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    private class CouponBeUsedTask extends AsyncHttpTask<CouponBeUsedResponse> {
        private final String msgCode;

        CouponBeUsedTask(String msgCode) {
            this.msgCode = msgCode;
        }

        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(CouponBeUsedResponse res) {
            toast("优惠券核销成功");
            setResult(RESULT_OK);
            finish();
        }

        @Override
        protected BaseRequest getRequest() {
            return new CouponBeUsedRequest(snList, "Captcha", msgCode, null);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }
}
