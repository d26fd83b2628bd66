/*
 * Shows an existing purchase order as a form for a new submission. initView reads the order id
 * from the intent, and DetailTask loads it, fills the header, presets the supplier and warehouse
 * ids and places an EditDetailItemFragment with the order's lines. The user may swap the supplier
 * or warehouse through pick screens whose results arrive in onActivityResult, and the fragment
 * calls execute to recompute the totals. getList turns the fragment's selected rows into upload
 * beans, and OnClick_Sub validates the input before AddTask posts it.
 */
package com.talvonia.tryshopping.ui.purchase.tuohuo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.garravio.util.AppBridge;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.purchase.ArrivalDetailBean;
import com.talvonia.tryshopping.entity.model.purchase.PurchaseDetailItem;
import com.talvonia.tryshopping.entity.model.purchase.PurchaseStockBean;
import com.talvonia.tryshopping.entity.model.purchase.SupplierBean;
import com.talvonia.tryshopping.entity.model.purchase.TuoHuoItemUpBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.purchase.AddTuoHuoRequest;
import com.talvonia.tryshopping.entity.request.purchase.ArrivalDetailRequest;
import com.talvonia.tryshopping.entity.response.purchase.AddTuoHuoResponse;
import com.talvonia.tryshopping.entity.response.purchase.ArrivalDetailResponse;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.ui.purchase.ProductSelectItem;
import com.talvonia.tryshopping.ui.purchase.arrival.EditDetailItemFragment;
import com.talvonia.tryshopping.ui.purchase.purchase.StockListActivity;
import com.talvonia.tryshopping.ui.purchase.supplier.SupplierActivity;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.util.DateTimeUtil;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

import java.util.ArrayList;
import java.util.List;

public class AddTuoHuoActivity extends BaseActivity implements EditDetailItemFragment.Calculation {
    TextView num;
    TextView status;
    TextView numName;
    TextView numDate;
    TextView supplier;
    TextView stockName;
    TextView number;
    TextView money;
    EditText remark;
    TextView count;
    TextView moneyCount;
    /**
     * Set only when the detail response arrives. getList reads its productSelectItems, guarded by
     * porderItem, which is assigned in the same callback just before.
     */
    private EditDetailItemFragment fragment;
    /**
     * Order lines from the detail response. They are only tested for emptiness; the submitted rows
     * come from the fragment's selection.
     */
    private List<PurchaseDetailItem> porderItem;
    private String id;
    /**
     * The supplier and warehouse ids start as the loaded order's values and are replaced by picks
     * from the pick screens. AddTask sends whichever values are current.
     */
    private String suppliId;
    private String whsId;

    public static Intent createIntent(Context context, String id) {
        return new Intent(context, AddTuoHuoActivity.class).putExtra("id", id);
    }

    @Override
    protected int getContentView() {
        return R.layout.tuohuo_add;
    }

    @Override
    protected void initView() {
        super.initView();
        id = getIntent().getStringExtra("id");
        new DetailTask(id).send();

    }

    public void OnClick_Supplier() {
        // Request codes 1000 and 1001 route the picked item back to the matching case in
        // onActivityResult.
        startActivityForResult(SupplierActivity.createIntent(activity, "true"), 1000);
    }

    public void OnClick_StockList() {
        startActivityForResult(StockListActivity.createIntent(activity), 1001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the current supplier and warehouse untouched. A result without
        // an item extra is ignored by the null checks below.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case 1000:
                SupplierBean supplierBean = (SupplierBean)
                        data.getSerializableExtra("item");
                if (supplierBean != null) {
                    suppliId = supplierBean.getSupplierId();
                    supplier.setText(supplierBean.getSupName());
                }
                break;
            case 1001:
                PurchaseStockBean stockBean = (PurchaseStockBean)
                        data.getSerializableExtra("item");
                if (stockBean != null) {
                    whsId = stockBean.getId();
                    stockName.setText(stockBean.getWhsName());
                }
                break;
        }
    }

    public void OnClick_Sub() {
        // The checks run in order: supplier, warehouse, selected goods. The first failure shows
        // its toast and stops. getList builds a fresh list here only to test emptiness, and
        // AddTask builds it again when sending.
        if (!StringUtil.isNotEmpty(suppliId)) {
            toast("请选择供应商");
            return;
        }
        if (!StringUtil.isNotEmpty(whsId)) {
            toast("请选择仓库");
            return;
        }
        if (!CollectionUtil.isNotEmpty(getList())){
            toast("请选择商品");
            return;
        }
        new AddTask().send();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch that reaches the activity sends a local broadcast whose action is named after
        // EditDetailItemFragment's EditBroad. Returning false leaves the event unconsumed.
        AppBridge.sendLocalBroadcast(new Intent("com.talvonia.hd_tryshopping.ui.purchase.arrival.EditDetailItemFragment.EditBroad"));
        return false;
    }

    @Override
    public void execute() {
        int dcount = 0;
        double dmoney = 0.0;
        if (CollectionUtil.isNotEmpty(getList())) {
            for (TuoHuoItemUpBean bean : getList()) {
                dcount += bean.getQuantity();
                // Prices are held as strings and parsed again with Double.valueOf on every
                // recalculation.
                dmoney += bean.getQuantity() * Double.valueOf(bean.getPurchasePrice());
            }
            count.setText(String.valueOf(dcount));
            moneyCount.setText(Utils.MoneyFormat(dmoney));
        } else {
            // With nothing selected, or before the details load, both totals show zero.
            count.setText(String.valueOf(0));
            moneyCount.setText("0");
        }

    }

    /**
     * 只取勾选上的商品，生成提交列表
     */
    private List<TuoHuoItemUpBean> getList() {
        List<TuoHuoItemUpBean> list = new ArrayList<>();
        TuoHuoItemUpBean upBean;
        // Before DetailTask finishes, porderItem is null, so this returns an empty list without
        // touching the still-null fragment.
        if (CollectionUtil.isNotEmpty(porderItem)) {
            for (ProductSelectItem item : CollectionUtil.filter(fragment.productSelectItems, ProductSelectItem::isSelect)) {
                upBean = new TuoHuoItemUpBean();
                upBean.setPurchaseItemId(item.getLineId());
                upBean.setItemId(item.getItemId());
                upBean.setSpecId(item.getSpecId());
                upBean.setPurchasePrice(item.getPrice());
                // The cast narrows the quantity to int, and execute sums these narrowed values.
                upBean.setQuantity((int) item.getQuantity());
                list.add(upBean);
            }
        }
        return list;
    }

    private class DetailTask extends AsyncHttpTask<ArrivalDetailResponse> {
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
        public void onNormal(ArrivalDetailResponse res) {
            // Fills the header from the order, then swaps in a fresh EditDetailItemFragment.
            // commitAllowingStateLoss lets the transaction go through even if the response lands
            // after the activity has saved its state.
            super.onNormal(res);
            ArrivalDetailBean porder = res.getPurchase();
            num.setText(porder.getPurchaseNo());
            numName.setText(porder.getCreateName());
            status.setText(porder.getPurchaseStatusName());
            numDate.setText(DateTimeUtil.getYYYYMMDD(porder.getCreateDate()));
            // Presetting these ids lets submit pass the supplier and warehouse checks without new
            // picks whenever the order already carries non-empty ids.
            whsId = porder.getWhsId();
            suppliId = porder.getSupplierId();
            supplier.setText(porder.getSupName());
            stockName.setText(porder.getWhsName());
            number.setText(String.valueOf(porder.getTotalQuantity()));
            money.setText(Utils.MoneyFormat(Double.parseDouble(porder.getTotalMoney())));
            remark.setText(porder.getRemark());
            porderItem = res.getPurchaseItem();
            fragment = EditDetailItemFragment.newInstance(res.getPurchaseItem(), AddTuoHuoActivity.class.getName());
            fragmentManager.beginTransaction().replace(R.id.fl_content, fragment).commitAllowingStateLoss();
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        @Override
        protected BaseRequest getRequest() {
            return new ArrivalDetailRequest(porderId);
        }
    }

    private class AddTask extends AsyncHttpTask<AddTuoHuoResponse> {
        @Override
        public void onNormal(AddTuoHuoResponse res) {
            super.onNormal(res);
            OkFinish();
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

        @Override
        protected BaseRequest getRequest() {
            // Everything is read when the request is built, so the current picks, remark text and
            // selection are what gets sent.
            return new AddTuoHuoRequest(whsId, suppliId, remark.getText().toString(), getList());
        }

    }
}
