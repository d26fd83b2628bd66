package com.talvonia.tryshopping.ui.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.order.PendOrderCancelRequest;
import com.talvonia.tryshopping.entity.request.place.OrderAcceptRequest;
import com.talvonia.tryshopping.entity.request.place.OrderCancelRequest;
import com.talvonia.tryshopping.entity.response.common.BaseResponse;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.x_ui.common.RemarkActivity;

/**
 * Order operation with a remark: accept ("1", "H1"), reject ("2", "H2") or cancel ("3", also for
 * pend orders when the source is "pend"). With an order id the operation is sent here and the
 * screen closes with RESULT_OK; without one (types "确认受理"/"拒绝受理") only the typed remark is
 * handed back as extra "0" and the caller sends the operation.
 */
public class OrderOperateActivity extends RemarkActivity {

    private String type;
    private String orderId;
    private String source;

    public static Intent createIntent(Context context, String type, String orderId) {
        return new Intent(context, OrderOperateActivity.class).putExtra("0", type).putExtra("orderId", orderId);
    }

    public static Intent createCancalIntent(Context context, String type, String orderId, String source) {
        return createIntent(context, type, orderId).putExtra("source", source);
    }

    @Override
    public void setView() {
        super.setView();
        type = getIntent().getStringExtra("0");
        orderId = getIntent().getStringExtra("orderId");
        source = getIntent().getStringExtra("source");
        if ("1".equals(type) || "H1".equals(type)) {
            setXTitleBar_CenterText("确认受理");
        } else if ("2".equals(type) || "H2".equals(type)) {
            setXTitleBar_CenterText("拒绝受理");
        } else if ("3".equals(type)) {
            setXTitleBar_CenterText("取消订单");
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_ok && !TextUtils.isEmpty(orderId)) {
            new OperateTask(getStringByEditText(R.id.tv_remark)).send();
            return;
        }
        super.onClick(v);
    }

    private class OperateTask extends AsyncHttpTask<BaseResponse> {
        private String remark;

        OperateTask(String remark) {
            this.remark = remark;
        }

        @Override
        public void onStart() {
            showLoad();
        }

        @Override
        public void onFinish() {
            hideLoad();
        }

        @Override
        public void onNormal(BaseResponse res) {
            if (isFinishing()) return;
            setResult(Activity.RESULT_OK, new Intent().putExtra("0", remark));
            finish();
        }

        @Override
        protected BaseRequest getRequest() {
            if ("1".equals(type) || "H1".equals(type)) {
                return new OrderAcceptRequest("Accepted", orderId, remark);
            }
            if ("3".equals(type) && "pend".equals(source)) {
                return new PendOrderCancelRequest(orderId, remark);
            }
            return new OrderCancelRequest(orderId, remark);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }
}
