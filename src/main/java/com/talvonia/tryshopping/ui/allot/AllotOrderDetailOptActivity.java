/*
 * Screen that sends one action on an allot order, with a free-text remark: confirm, reject, cancel
 * or close. Callers build the Intent with createIntent, passing the order id and an optType code
 * from "1" to "4". initView reads both extras, sets the title and button label, and prepares a
 * confirmation dialog. Tapping submit sends an AllotOptTask that carries the type, the id and the
 * remark. The close code "4" must pass through the dialog first. A normal response ends the screen
 * through OkFinish.
 */
package com.talvonia.tryshopping.ui.allot;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.request.allot.AllotOptRequest;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.response.allot.AllotOptResponse;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

public class AllotOrderDetailOptActivity extends BaseActivity {

    /**
     * Set by the generated binder; its current text is sent as the remark.
     */
    EditText tvRemark;

    TextView tvSubmit;

    AlertDialog closeDialog;

    private String orderId;

    private String optType;

    /**
     * initView reads both extras back under these same keys.
     */
    public static Intent createIntent(Context context, String orderId, String optType) {
        Bundle extras = new Bundle();
        extras.putString("orderId", orderId);
        extras.putString("optType", optType);
        return new Intent(context, AllotOrderDetailOptActivity.class).putExtras(extras);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_allot_order_detail_opt;
    }

    @Override
    protected void initView() {
        super.initView();
        orderId = getIntent().getStringExtra("orderId");
        optType = getIntent().getStringExtra("optType");

        // optType must not be null here, because a switch on a null String throws
        // NullPointerException. A code outside "1" to "4" matches no case and leaves the default
        // title and label in place.
        switch (optType) {
            case "1":
                setTitle("调拨确认");
                tvSubmit.setText("确认受理");
                break;
            case "2":
                setTitle("调拨拒绝");
                tvSubmit.setText("拒绝受理");
                break;
            case "3":
                setTitle("调拨取消");
                tvSubmit.setText("确认取消");
                break;
            case "4":
                setTitle("调拨关闭");
                tvSubmit.setText("关闭");
                break;
        }

        // The dialog is built for every optType but is shown only for "4". The positive button
        // dismisses it and sends the request. Any other button only dismisses it.
        closeDialog = api.createAlertDialog(
                activity,
                "关闭当前调拨单，将退回已发货的数量，是否继续？",
                "确认",
                "取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        switch (which) {
                            case DialogInterface.BUTTON_POSITIVE:
                                closeDialog.dismiss();
                                new AllotOptTask().send();
                                break;
                            default:
                                closeDialog.dismiss();
                                break;
                        }
                    }
                });
    }


    /**
     * Reached through the binder's debounced listener on tv_submit.
     */
    public void onClick() {
        // closing asks for confirmation first
        if (optType.equals("4")) {
            closeDialog.show();
        } else {
            new AllotOptTask().send();
        }
    }

    /**
     * Shows the loading indicator for the length of the call. The request is built when send runs,
     * so it picks up the latest remark text.
     */
    private class AllotOptTask extends AsyncHttpTask<AllotOptResponse> {

        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(AllotOptResponse res) {
            // A response that arrives after the activity has started finishing is dropped, so the
            // screen does not finish twice.
            if (isFinishing()) return;
            OkFinish();
        }

        @Override
        protected BaseRequest getRequest() {
            // The remark is read at this point, so edits made right up to the tap are included.
            return new AllotOptRequest(optType, orderId, tvRemark.getText().toString());
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

}
