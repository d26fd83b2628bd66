/*
 * Shows one purchase return, identified by the id carried in the launching intent. initView reads
 * the id and sends a single request for the record. The response's header fields are written into
 * the bound text views, and its line items are handed to an embedded list fragment. The text views
 * are filled in by the view binder, and onNormal writes into them, so they need to be bound before
 * a response can arrive.
 */
package com.talvonia.tryshopping.ui.purchase.tuohuo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.purchase.TuoHuoDetailBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.purchase.TuoHuoDetailRequest;
import com.talvonia.tryshopping.entity.response.purchase.TuoHuoDetailResponse;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.ui.purchase.purchase.PurchaseDetailItemFragment;
import com.talvonia.tryshopping.util.DateTimeUtil;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

public class TuoHuoDetailActivity extends BaseActivity {

    /**
     * Callers should start the screen through this method, because initView reads the id back
     * under the same "porderId" key. A mismatched key would send the request with a null id.
     */
    public static Intent createIntent(Context context, String porderId) {
        return new Intent(context, TuoHuoDetailActivity.class)
                .putExtra("porderId", porderId);
    }

    @Override
    protected int getContentView() {
        return R.layout.tuohuo_detail;
    }

    /**
     * These fields have no access modifier because the view binder in the same package assigns
     * them directly.
     */
    TextView title;
    TextView name;
    TextView noDate;
    TextView supplier;
    TextView stockName;
    TextView number;
    TextView money;
    TextView remark;

    private String porderId;
    private PopupWindow pop;

    @Override
    protected void initView() {
        super.initView();
        porderId = getIntent().getStringExtra("porderId");
        // The task is sent during setup, so its onStart shows the loading indicator as soon as the
        // screen opens.
        new DetailTask(porderId).send();
    }

    private class DetailTask extends AsyncHttpTask<TuoHuoDetailResponse> {

        private String porderId;

        public DetailTask(String porderId) {
            this.porderId = porderId;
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
        public void onNormal(TuoHuoDetailResponse res) {
            super.onNormal(res);
            // All header fields come from the purchaseReturn object, while the item rows come
            // separately from purchaseReturnItem below.
            TuoHuoDetailBean porder = res.getPurchaseReturn();
            title.setText(porder.getPurchaseReturnNo());
            name.setText(porder.getCreateName());
            noDate.setText(DateTimeUtil.getYYYYMMDD(porder.getCreateDate()));
            supplier.setText(porder.getSupName());
            stockName.setText(porder.getWhsName());
            number.setText(String.valueOf(porder.getTotalQuantity()));
            // The total money arrives as a string and is parsed to a double before it is
            // formatted. A non-numeric value throws NumberFormatException at this point.
            money.setText(Utils.MoneyFormat(Double.parseDouble(porder.getTotalMoney())));
            remark.setText(porder.getRemark());
            // commitAllowingStateLoss lets the replacement go through even if the response arrives
            // after the activity's state has been saved, where a plain commit would throw
            // IllegalStateException.
            fragmentManager.beginTransaction().replace(R.id.fl_content, PurchaseDetailItemFragment.newInstance(res.getPurchaseReturnItem(), "")).commitAllowingStateLoss();
        }

        @Override
        protected BaseRequest getRequest() {
            // Builds the request from the id captured in this task's constructor.
            return new TuoHuoDetailRequest(porderId);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }


}
