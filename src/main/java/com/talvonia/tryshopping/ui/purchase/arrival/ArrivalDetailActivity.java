/*
 * Shows one arrival (purchase order) record, loaded by its id, with a popup action that starts a
 * purchase return. initView reads the id from the intent and sends DetailTask, whose response
 * fills the text fields and swaps in the item list fragment. The menu button opens a popup whose
 * return entry starts AddTuoHuoActivity with request code 1000, and an OK result from that screen
 * reloads the detail.
 */
package com.talvonia.tryshopping.ui.purchase.arrival;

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
import com.talvonia.tryshopping.entity.model.purchase.ArrivalDetailBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.purchase.ArrivalDetailRequest;
import com.talvonia.tryshopping.entity.response.purchase.ArrivalDetailResponse;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.ui.purchase.purchase.PurchaseDetailItemFragment;
import com.talvonia.tryshopping.ui.purchase.tuohuo.AddTuoHuoActivity;
import com.talvonia.tryshopping.util.DateTimeUtil;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

public class ArrivalDetailActivity extends BaseActivity {
    TextView title;
    TextView name;
    TextView noDate;
    TextView supplier;
    TextView stockName;
    TextView dete;
    TextView number;
    TextView money;

    TextView status;
    TextView remark;

    private PopupWindow pop;

    private MenuItem menuItem;

    /**
     * Read from the intent extra in initView; it is used for both the detail request and the
     * return screen.
     */
    private String porderId;

    private String porderStatus;

    /**
     * Set from each detail response; before the first response it is null, so the return entry
     * stays enabled.
     */
    private String returnStatus;

    /**
     * The extra key must match the one read in initView, or porderId will be null.
     */
    public static Intent createIntent(Context ctx, String id) {
        return new Intent(ctx, ArrivalDetailActivity.class)
                .putExtra("porderId", id);
    }

    @Override
    protected int getContentView() {
        return R.layout.arrival_detail;
    }

    @Override
    protected void initView() {
        super.initView();
        porderId = getIntent().getStringExtra("porderId");
        new DetailTask(porderId).send();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.more_ico, menu);
        // Keeps the first item of the inflated more_ico menu.
        menuItem = menu.getItem(0);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item opens the popup. It is rebuilt on every tap, so the enabled state follows
        // the latest returnStatus: "Y" disables the return entry.
        initPop("Y".equals(returnStatus));
        // Anchors the popup under the order number view, shifted up by 100 pixels.
        pop.showAsDropDown(title, 0, -100);
        return true;
    }

    private void initPop(boolean isEnable) {
        View view;
        view = LayoutInflater.from(activity).inflate(R.layout.order_detail_pop, null);
        View hide = view.findViewById(R.id.hide);
        hide.setOnClickListener(v -> pop.dismiss());
        TextView tv_install = (TextView) view.findViewById(R.id.tv_bBuy);
        tv_install.setVisibility(View.VISIBLE);
        tv_install.setText("采购退货");
        if (isEnable) {Utils.setEnable(false, tv_install);}
        tv_install.setOnClickListener(v -> {
            // Request code 1000 is the one onActivityResult checks before reloading the detail.
            startActivityForResult(AddTuoHuoActivity.createIntent(activity, porderId), 1000);
            pop.dismiss();
        });
        pop = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        // With a background drawable and outside touch enabled, a touch outside the popup closes
        // it, as does the hide view.
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled return screen changes nothing, so the detail is not reloaded.
        if (resultCode != RESULT_OK) return;
        if (requestCode == 1000) {
            new DetailTask(porderId).send();
        }
    }

    private class DetailTask extends AsyncHttpTask<ArrivalDetailResponse> {
        /**
         * This copy of the id is kept separately from the activity field and is used only to build
         * the request.
         */
        private String porderId;

        public DetailTask(String id) {
            porderId = id;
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
        public void onNormal(ArrivalDetailResponse res) {
            super.onNormal(res);
            ArrivalDetailBean porder = res.getPurchase();//采购单明细
            porderStatus = porder.getPurchaseStatus();
            title.setText(porder.getPurchaseNo());
            name.setText(porder.getCreateName());
            status.setText(porder.getPurchaseStatusName());
            noDate.setText(DateTimeUtil.getYYYYMMDD(porder.getCreateDate()));
            supplier.setText(porder.getSupName());
            stockName.setText(porder.getWhsName());
            dete.setText(DateTimeUtil.getYYYYMMDD(porder.getDeliveryDate()));
            number.setText(String.valueOf(porder.getTotalQuantity()));
            // The total arrives as a string; it is parsed to a double before Utils.MoneyFormat
            // formats it.
            money.setText(Utils.MoneyFormat(Double.parseDouble(porder.getTotalMoney())));
            remark.setText(porder.getRemark());
            // Stored for the next popup build, which decides whether the return entry is enabled.
            returnStatus = porder.getReturnStatus();
            // Each load replaces the item list fragment. Committing with state loss lets a
            // response that arrives after the state was saved still show its items.
            fragmentManager.beginTransaction()
                    .replace(R.id.fl_content, PurchaseDetailItemFragment.newInstance(
                            res.getPurchaseItem(), "arrival"))
                    .commitAllowingStateLoss();
        }

        @Override
        protected BaseRequest getRequest() {
            return new ArrivalDetailRequest(porderId);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }
}
