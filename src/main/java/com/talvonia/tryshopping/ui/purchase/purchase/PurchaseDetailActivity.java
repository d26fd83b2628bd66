/*
 * Purchase-order detail screen. initView reads porderId from the intent, starts DetailTask and
 * builds the action popup. The response fills the header views, stores porderStatus, hides the
 * menu item when the status is Y, and replaces fl_content with a PurchaseDetailItemFragment
 * holding the order's items. The menu item opens the popup, whose single action starts
 * AddArrivalActivity for a result only when the status is N. A RESULT_OK return then reloads the
 * detail. Until the first response arrives, porderStatus is null, and the menu and popup checks
 * then treat the order as neither Y nor N.
 */
package com.talvonia.tryshopping.ui.purchase.purchase;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.purchase.PurchaseDetailBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.purchase.PurchaseDetailRequest;
import com.talvonia.tryshopping.entity.response.purchase.PurchaseDetailResponse;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.ui.common.StatusConstant;
import com.talvonia.tryshopping.ui.purchase.arrival.AddArrivalActivity;
import com.talvonia.tryshopping.util.DateTimeUtil;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

/**
 * 采购单明细
 */
public class PurchaseDetailActivity extends BaseActivity {

    TextView title;
    TextView name;
    TextView status;
    TextView noDate;
    TextView supplier;
    TextView stockName;
    TextView dete;
    TextView number;
    TextView money;
    TextView remark;

    private String porderId;
    private PopupWindow pop;//采购收货pop
    private MenuItem menuItem;
    /**
     * Set only in DetailTask.onNormal. Checks elsewhere test isNotEmpty before comparing, because
     * the value is null before the first response.
     */
    private String porderStatus;

    public static Intent createIntent(Context context, String porderId) {
        return new Intent(context, PurchaseDetailActivity.class)
                .putExtra("porderId", porderId);
    }

    @Override
    protected int getContentView() {
        return R.layout.purchase_detail;
    }

    @Override
    protected void initView() {
        super.initView();
        porderId = getIntent().getStringExtra("porderId");
        // initPop runs right after the request is sent, so the popup is built without waiting for
        // the response.
        new DetailTask(porderId).send();
        initPop();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.more_ico, menu);
        // Kept so DetailTask can hide it once the status is known; it is the first item of
        // more_ico.
        menuItem = menu.getItem(0);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A cleared order (status Y) only shows a toast and consumes the click without opening the
        // popup.
        if(StringUtil.isNotEmpty(porderStatus)&&porderStatus.equals("Y"))
        {
            toast("该单据已清");
            return true;
        }
        // The popup drops below the title view, shifted up by 100 pixels.
        pop.showAsDropDown(title, 0, -100);
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on resultCode, not requestCode, so any child that returns RESULT_OK triggers a
        // reload, including AddArrivalActivity started with 1000.
        switch (resultCode) {
            case RESULT_OK:
                new DetailTask(porderId).send();
                break;

        }
    }

    private void initPop() {
        // Inflated without a parent because the view becomes the PopupWindow's content rather than
        // part of the activity layout.
        View contentView = LayoutInflater.from(activity).inflate(R.layout.order_detail_pop, null);
        View hide = contentView.findViewById(R.id.hide);
        hide.setOnClickListener(v -> pop.dismiss());

        TextView tv_install = (TextView) contentView.findViewById(R.id.tv_bBuy);
        tv_install.setVisibility(View.VISIBLE);
        tv_install.setText("采购收货");
        // Evaluated once, when the popup is built, so later status changes do not re-run this
        // check.
        if(StringUtil.isNotEmpty(porderStatus)&&porderStatus.equals("Y"))
        {
            Utils.setEnable(false,tv_install);
        }
        tv_install.setOnClickListener(v -> {
            // Starts the receipt screen only for status exactly N. Any other status, including
            // null, just closes the popup.
            if(StringUtil.isNotEmpty(porderStatus)&&porderStatus.equals("N"))
                startActivityForResult(AddArrivalActivity.createIntent(activity, porderId), 1000);
            pop.dismiss();
        });

        // Created non-focusable, then made focusable below. The background drawable is set
        // together with setOutsideTouchable so that a touch outside the popup dismisses it.
        pop = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
    }

    private class DetailTask extends AsyncHttpTask<PurchaseDetailResponse> {
        /**
         * Shadows the activity's porderId; the value is fixed when the task is constructed.
         */
        private String porderId;

        public DetailTask(String porderId) {
            this.porderId = porderId;
        }

        @Override
        public void onNormal(PurchaseDetailResponse res) {
            super.onNormal(res);
            PurchaseDetailBean mode = res.getPorder();
            title.setText(mode.getPorderNo());
            name.setText(mode.getCreateName());
            noDate.setText(DateTimeUtil.getYYYYMMDD(mode.getCreateDate()));
            supplier.setText(mode.getSupName());
            stockName.setText(mode.getWhsName());
            porderStatus=mode.getPorderStatus();
            // Status Y hides the menu item, so no popup can be opened for a cleared order.
            if(porderStatus.equals("Y"))
            {
                menuItem.setVisible(false);
            }
            status.setText(mode.getPorderStatusName());
            status.setTextColor(getResources().getColor(StatusConstant.selectColor(mode.getPorderStatus())));
            dete.setText(DateTimeUtil.getYYYYMMDD(mode.getDeliveryDate()));
            number.setText(String.valueOf(mode.getTotalQuantity()));
            money.setText(Utils.MoneyFormat(mode.getTotalMoney()));
            remark.setText(mode.getRemark());

            // Each reload replaces the previous item fragment. commitAllowingStateLoss lets the
            // replacement go ahead even if the response arrives after the activity's state was
            // saved. Passing "purchase" makes the item adapter show received quantities.
            fragmentManager
                    .beginTransaction()
                    .replace(R.id.fl_content, PurchaseDetailItemFragment.newInstance(res.getPorderItem(), "purchase"))
                    .commitAllowingStateLoss();
        }

        @Override
        protected BaseRequest getRequest() {
            return new PurchaseDetailRequest(porderId);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }
    }
}
