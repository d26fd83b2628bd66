package com.talvonia.tryshopping.ui.mine.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.message.SendMessageCommonRequest;
import com.talvonia.tryshopping.entity.request.mine.UpdatePhoneRequest;
import com.talvonia.tryshopping.entity.request.mine.ValidPhoneRequest;
import com.talvonia.tryshopping.entity.response.message.SendMessageCommonResponse;
import com.talvonia.tryshopping.entity.response.mine.UpdatePhoneResponse;
import com.talvonia.tryshopping.entity.response.mine.ValidPhoneResponse;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.util.CountTimerUtil;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

/**
 * 更换手机号: first the SMS code sent to the current phone is checked (Common/ValidPhone gives a
 * vcode), then the new phone and its SMS code are sent with that vcode (Common/UpdatePhone).
 */
public class ValidPhoneActivity extends BaseActivity {

    public static Intent createIntent(Context context, String phoneStr) {
        return new Intent(context, ValidPhoneActivity.class).putExtra("phoneStr", phoneStr);
    }

    EditText phone;
    EditText msg;
    TextView tvSend;
    private CountTimerUtil timerUtil;
    /** Null while the current phone is being checked; set by the check, then the new phone is asked. */
    private String vcode;

    @Override
    protected int getContentView() {
        return R.layout.find_pwd;
    }

    @Override
    protected void onDestroy() {
        if (timerUtil != null) {
            timerUtil.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("验证手机号");
        phone = (EditText) findViewById(R.id.et_phone);
        msg = (EditText) findViewById(R.id.et_message);
        tvSend = (TextView) findViewById(R.id.tv_send);
        phone.setText(getIntent().getStringExtra("phoneStr"));
        phone.setEnabled(false);
        timerUtil = new CountTimerUtil(60000l, 1000l, tvSend);
        tvSend.setOnClickListener(v -> {
            if (!Utils.isPhone(phone.getText().toString())) {
                toast("请输入正确手机号码");
                return;
            }
            new SendMessageTask().send();
        });
        findViewById(R.id.tv_submit).setOnClickListener(v -> {
            if (!Utils.isPhone(phone.getText().toString())) {
                toast("请输入正确手机号码");
                return;
            }
            if (!Utils.VerifyNotEmptyAndShowToast(msg)) return;
            if (vcode == null) {
                new ValidPhoneTask().send();
            } else {
                new UpdatePhoneTask().send();
            }
        });
    }

    private class ValidPhoneTask extends AsyncHttpTask<ValidPhoneResponse> {
        @Override
        public void onNormal(ValidPhoneResponse res) {
            super.onNormal(res);
            if (isFinishing()) return;
            vcode = res.getVcode();
            setTitle("新手机号");
            phone.setEnabled(true);
            phone.setText("");
            msg.setText("");
        }

        @Override
        protected BaseRequest getRequest() {
            return new ValidPhoneRequest(phone.getText().toString(), msg.getText().toString());
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    private class UpdatePhoneTask extends AsyncHttpTask<UpdatePhoneResponse> {
        @Override
        public void onNormal(UpdatePhoneResponse res) {
            super.onNormal(res);
            if (isFinishing()) return;
            OkFinish();
        }

        @Override
        protected BaseRequest getRequest() {
            return new UpdatePhoneRequest(phone.getText().toString(), msg.getText().toString(), vcode);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    private class SendMessageTask extends AsyncHttpTask<SendMessageCommonResponse> {
        @Override
        public void onNormal(SendMessageCommonResponse res) {
            timerUtil.start();
            toast(res.getResultString());
        }

        @Override
        protected BaseRequest getRequest() {
            return new SendMessageCommonRequest(phone.getText().toString(), "F");
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }
}
