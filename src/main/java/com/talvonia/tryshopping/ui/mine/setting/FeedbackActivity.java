/*
 * Collects free-text feedback and posts it. OnClick_Submit checks the remark field, then a
 * FeedbackTask sends the text. The task shows a loading indicator while the request is in flight
 * and, on success, shows a toast and closes the screen.
 */
package com.talvonia.tryshopping.ui.mine.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.mine.FeedbackRequest;
import com.talvonia.tryshopping.entity.response.FeedbackResponse;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

public class FeedbackActivity extends BaseActivity {
    public static Intent createIntent(Context context) {
        return new Intent(context, FeedbackActivity.class);
    }

    @Override
    protected int getContentView() {
        return R.layout.setting_feedback;
    }

    EditText remark;

    @Override
    protected void initView() {
        super.initView();
        setTitle("意见反馈");
    }

    public void OnClick_Submit() {
        // An empty field stops here and no request is sent; any message to the user comes from the
        // utility.
        boolean isNotNull = Utils.VerifyNotEmptyAndShowToast(remark);
        if (isNotNull) {
            // The text is copied into the task at click time, so later edits to the field do not
            // change what is sent.
            new FeedbackTask(remark.getText().toString()).send();
        }
    }

    private class FeedbackTask extends AsyncHttpTask<FeedbackResponse> {

        private String remark;

        public FeedbackTask(String remark) {
            this.remark = remark;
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
        public void onNormal(FeedbackResponse res) {
            super.onNormal(res);

            // A response that arrives after the activity has started finishing is dropped, so
            // there is no toast and no second finish on a closing screen.
            if (isFinishing()) {
                return;
            }

            toast("操作成功");
            OkFinish();
        }

        @Override
        protected BaseRequest getRequest() {
            return new FeedbackRequest(remark);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }
}
