/*
 * Screen for writing one message to a set of members chosen on an earlier screen. createIntent
 * packs the count text and the member id list into the intent, and onCreate unpacks both. Tapping
 * submit sends only when the text box is not empty. SendMessagesTask then posts the ids with the
 * text, toasts the server's result text and calls OkFinish.
 */
package com.talvonia.tryshopping.ui.member;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.message.SendMessagesRequest;
import com.talvonia.tryshopping.entity.response.message.SendMessagesResponse;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SendMessageActivity extends BaseActivity {
    private List<String> memberIds = new ArrayList<>();
    private String selectedNum;

    /**
     * memberIds is cast to Serializable for the bundle, so callers must pass a list type that
     * really is serializable, such as ArrayList. onCreate casts it back to List<String>.
     */
    public static Intent createIntent(Context context, String selectedNum, List<String> memberIds) {
        Bundle bundle = new Bundle();
        bundle.putString("selectedNum", selectedNum);
        bundle.putSerializable("memberIds", (Serializable) memberIds);
        return new Intent(context, SendMessageActivity.class).putExtras(bundle);
    }

    @Bind(R.id.tv_selectedNum)
    TextView tvSelectedNum;
    @Bind(R.id.et_message)
    EditText etMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        selectedNum = intent.getStringExtra("selectedNum");
        // tvSelectedNum is used right after super.onCreate, so the bound views must already be set
        // by the time it returns.
        tvSelectedNum.setText(selectedNum);
        // This replaces the empty list from the field initializer; if the extra is missing,
        // memberIds becomes null.
        memberIds = (List<String>) intent.getSerializableExtra("memberIds");
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_send_message;
    }

    public void onClick_submit() {
        boolean isNotNull = Utils.VerifyNotEmptyAndShowToast(etMessage);
        if (isNotNull)
            new SendMessagesTask().send();
    }

    public class SendMessagesTask extends AsyncHttpTask<SendMessagesResponse> {
        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(SendMessagesResponse res) {
            super.onNormal(res);
            toast(res.getResultString());
            OkFinish();
        }

        @Override
        protected Activity onBindActivity() {
            return null;
        }

        @Override
        protected BaseRequest getRequest() {
            // The request carries the member ids from the intent and the message box's text as it
            // stands when the request is built.
            return new SendMessagesRequest(memberIds, etMessage.getText().toString());
        }
    }
}
