/*
 * Reviews the "purchase" cart from StockUtil and submits it as a purchase order. initView fills in
 * the user name and totals and shows the cart in a StockGoodsFragment. The user then picks a
 * supplier (request 1000), a whsId through StockListActivity (request 1001) and a date; each
 * choice is stored in a field or in the date text. OnClick_Submit checks those three in order and
 * hands a snapshot of them, the remark and the cart lines to AddTask, which finishes the screen on
 * success.
 */
package com.talvonia.tryshopping.ui.purchase.purchase;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.purchase.PurchaseStockBean;
import com.talvonia.tryshopping.entity.model.purchase.SupplierBean;
import com.talvonia.tryshopping.entity.model.stock.StockUpBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.purchase.AddPurchaseRequest;
import com.talvonia.tryshopping.entity.response.purchase.AddPurchaseResponse;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.ui.purchase.supplier.SupplierActivity;
import com.talvonia.tryshopping.ui.stock.StockGoodsFragment;
import com.talvonia.tryshopping.util.AlertDialogUtil;
import com.talvonia.tryshopping.util.DateTimeUtil;
import com.talvonia.tryshopping.util.LoginManager;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.xsdkoperation.StockUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PurchaseConfirmActivity extends BaseActivity {

    TextView userName;

    EditText remark;

    TextView count;

    TextView price;

    TextView supplier;

    TextView stock;

    TextView date;

    ScrollView scrollView;

    @Override
    protected int getContentView() {
        return R.layout.purchase_confirm;
    }

    public static Intent createIntent(Context context, String type) {
        return new Intent(context, PurchaseConfirmActivity.class).putExtra("type", type);
    }

    private String type;

    @Override
    protected void initView() {
        super.initView();
        type = getIntent().getStringExtra("type");
        setTitle("采购订单");
        userName.setText(LoginManager.getUserName());
        iniData();
        fragmentManager.beginTransaction()
                .replace(R.id.fl_content, StockGoodsFragment.newInstance(StockUtil.getDisplayList("purchase"), "", null))
                .commitAllowingStateLoss();

        // A new Handler posts to the main thread and scrolls back to the top 150 ms later, after
        // the fragment replace above has been queued.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollView.scrollTo(0,0);
            }
        },150);

    }

    private void iniData() {
        // Both values are shown as raw numbers, with no money formatting on the price.
        count.setText("" + StockUtil.getDisplayTotal("purchase"));
        price.setText("" + StockUtil.getDisplayPrice("purchase"));
    }

    public void OnClick_Supplier() {
        // The choice comes back in onActivityResult under 1000 as a SupplierBean "item" extra.
        startActivityForResult(SupplierActivity.createIntent(activity, "true", "Active"), 1000);
    }

    public void OnClick_StockList() {
        startActivityForResult(StockListActivity.createIntent(activity), 1001);
    }

    public void OnClick_Time() {

        AlertDialogUtil.show(activity, new Date(), DateTimeUtil.getCurrentDay(), DateTimeUtil.getMaxDay(), new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                // The listener rewrites the date on every change. month is zero-based, so one is
                // added, and no padding is applied: month index 2 and day 5 give "-3-5" after the
                // year.
                date.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
            }
        });
    }

    private String suppliId;
    private String whsId;

    public void OnClick_Submit() {

        // Checks run supplier, then whsId, then the date text; the first missing one stops the
        // submit with its own toast, while the remark may be empty.
        if (!StringUtil.isNotEmpty(suppliId)) {
            toast("请选择供应商");
            return;
        }
        if (!StringUtil.isNotEmpty(whsId)) {
            toast("请选择仓库");
            return;
        }
        if (!Utils.VerifyNotEmptyAndShowToast(date))
            return;

        // getUp is evaluated here, so the cart lines are read at tap time and fixed inside the
        // task.
        new AddTask(whsId, suppliId, date.getText().toString(), remark.getText().toString(), getUp(type)).send();

    }

    private List<StockUpBean> itemList;

    public List<StockUpBean> getUp(String type) {
        // Always reads the "purchase" cart, whatever type is passed in; the list it fills is also
        // kept in itemList.
        return StockUtil.getUpPurchaseBean("purchase",   itemList = new ArrayList<StockUpBean>());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK)
            return;

        if (requestCode == 1000) {
            SupplierBean supplierBean = (SupplierBean) data.getSerializableExtra("item");
            // A null item keeps the previous supplier; the 1001 branch below handles a null stock
            // bean the same way.
            if (supplierBean != null) {
                suppliId = supplierBean.getSupplierId();
                supplier.setText(supplierBean.getSupName());
            }
        } else if (requestCode == 1001) {
            PurchaseStockBean stockBean = (PurchaseStockBean) data.getSerializableExtra("item");
            if (stockBean != null) {
                whsId = stockBean.getId();
                stock.setText(stockBean.getWhsName());
            }
        }
    }

    private class AddTask extends AsyncHttpTask<AddPurchaseResponse> {
        /**
         * These copies are captured in the constructor, so later edits on the screen do not change
         * a task that has already been created.
         */
        private String whsId;
        private String supplierId;
        private String deliveryDate;
        private String remark;
        private List<StockUpBean> items;

        public AddTask(String whsId, String supplierId, String deliveryDate, String remark, List<StockUpBean> items) {
            this.whsId = whsId;
            this.supplierId = supplierId;
            this.deliveryDate = deliveryDate;
            this.remark = remark;
            this.items = items;
        }

        @Override
        public void onNormal(AddPurchaseResponse res) {
            super.onNormal(res);
            // OkFinish runs only on a normal response, after the base handling.
            OkFinish();
        }

        @Override
        protected BaseRequest getRequest() {
            return new AddPurchaseRequest(whsId, supplierId, deliveryDate, remark, items);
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
