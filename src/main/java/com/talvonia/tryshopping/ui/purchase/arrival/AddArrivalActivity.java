/*
 * Creates an arrival record for one purchase order, whose id comes in the intent. On start,
 * DetailTask fetches the order, fills the header fields, takes the order's warehouse and supplier
 * as defaults, and puts an EditDetailItemFragment with the order lines into the layout. The user
 * can replace the supplier and warehouse through picker screens, whose results come back to
 * onActivityResult, and can change the arrival date in a date dialog. The fragment calls execute
 * through the Calculation interface to recompute the totals. OnClick_Sub checks the warehouse,
 * supplier and selected lines, then AddTask sends them.
 */
package com.talvonia.tryshopping.ui.purchase.arrival;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.garravio.util.AppBridge;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.purchase.ArrivalItemUpBean;
import com.talvonia.tryshopping.entity.model.purchase.PurchaseDetailBean;
import com.talvonia.tryshopping.entity.model.purchase.PurchaseDetailItem;
import com.talvonia.tryshopping.entity.model.purchase.PurchaseStockBean;
import com.talvonia.tryshopping.entity.model.purchase.SupplierBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.purchase.AddArrivalRequest;
import com.talvonia.tryshopping.entity.request.purchase.PurchaseDetailRequest;
import com.talvonia.tryshopping.entity.response.purchase.AddArrivalResponse;
import com.talvonia.tryshopping.entity.response.purchase.PurchaseDetailResponse;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.ui.purchase.ProductSelectItem;
import com.talvonia.tryshopping.ui.purchase.purchase.StockListActivity;
import com.talvonia.tryshopping.ui.purchase.supplier.SupplierActivity;
import com.talvonia.tryshopping.util.AlertDialogUtil;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.util.DateTimeUtil;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AddArrivalActivity extends BaseActivity implements EditDetailItemFragment.Calculation {
    /**
     * The view fields are package-private because the generated ViewBinder assigns them directly.
     */
    TextView num;       //  单号
    TextView numName;       //  业务人员
    TextView numDate;       //  业务时间
    TextView supplier;       //  供应商名称
    TextView stockName;       //  到货仓库
    TextView arrivalDate;       //  到货日期
    TextView number;       //  单据总数量
    TextView money;       //  单据总金额
    EditText remark;       //  备注

    TextView count;       //  单据总数量 下面的
    TextView moneyCount;       //  单据总金额 下面的

    /**
     * Stays null until the detail response arrives; until then getList returns an empty list, so
     * submit is refused.
     */
    private List<PurchaseDetailItem> porderItem;
    /**
     * Created in DetailTask.onNormal in the same step that sets porderItem, so getList never
     * reaches it while it is still null.
     */
    private EditDetailItemFragment fragment;

    private String id;
    /**
     * The warehouse and supplier ids start with the order's values and are replaced by picker
     * results; both must be non-empty to submit.
     */
    private String whsId;
    private String suppliId;

    public static Intent createIntent(Context activity, String id) {
        return new Intent(activity, AddArrivalActivity.class)
                .putExtra("id", id);
    }

    @Override
    protected void initView() {
        super.initView();
        // The purchase order id sent with the intent; createIntent is the only place in these
        // files that puts it there.
        id = getIntent().getStringExtra("id");
        new DetailTask(id).send();
    }


    @Override
    protected int getContentView() {
        return R.layout.arrival_add;
    }

    public void OnClick_Supplier() {
        // Request code 1000 sends the picked supplier back to onActivityResult.
        startActivityForResult(SupplierActivity.createIntent(activity, "true"), 1000);
    }

    public void OnClick_StockList() {
        startActivityForResult(StockListActivity.createIntent(activity), 1001);
    }

    public void OnClick_Time() {
        // The listener rewrites the date text on every change. DatePicker months start at zero,
        // hence the +1, so monthOfYear 0 is shown as month 1; day and month are not zero padded.
        AlertDialogUtil.show(activity, new Date(), DateTimeUtil.getCurrentDay(), DateTimeUtil.getMaxDay(), new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                arrivalDate.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the current supplier or warehouse as it was.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case 1000:
                // Both pickers return their choice as a Serializable extra named "item"; a missing
                // extra is treated like no choice.
                SupplierBean supplierBean = (SupplierBean) data.getSerializableExtra("item");
                if (supplierBean != null) {
                    suppliId = supplierBean.getSupplierId();
                    supplier.setText(supplierBean.getSupName());
                }
                break;
            case 1001:
                PurchaseStockBean stockBean = (PurchaseStockBean) data.getSerializableExtra("item");
                if (stockBean != null) {
                    whsId = stockBean.getId();
                    stockName.setText(stockBean.getWhsName());
                }
                break;
        }

    }

    /**
     * 新增到货单按钮
     */
    public void OnClick_Sub() {
        // The checks run in order (warehouse, supplier, lines), and only the first failure shows a
        // toast.
        if (!StringUtil.isNotEmpty(whsId)) {
            toast("请选择仓库");
            return;
        }
        if (!StringUtil.isNotEmpty(suppliId)) {
            toast("请选择供应商");
            return;
        }
        // getList builds a new list from the fragment's checked lines each time, so a selection
        // made just before the tap is included.
        if (!CollectionUtil.isNotEmpty(getList())) {
            toast("请选择商品");
            return;
        }
        new AddTask().send();
    }


    /**
     * Sums the quantity and quantity times price over the checked lines. For example, 2 at 3.5
     * plus 1 at 10 shows a count of 3 and 17.0 formatted by MoneyFormat. With no checked lines,
     * both fields show plain "0" without money formatting.
     */
    @Override
    public void execute() {
        int dcount = 0;
        double dmoney = 0;
        if (CollectionUtil.isNotEmpty(getList())) {
            for (ArrivalItemUpBean ai : getList()) {
                dcount += ai.getQuantity();
                dmoney += ai.getQuantity() * ai.getPurchasePrice();
            }
            count.setText(String.valueOf(dcount));
            moneyCount.setText(Utils.MoneyFormat(dmoney));
        } else {
            count.setText(String.valueOf(0));
            moneyCount.setText("0");
        }

    }

    // 新增到货单
    private class AddTask extends AsyncHttpTask<AddArrivalResponse> {
        @Override
        public void onNormal(AddArrivalResponse res) {
            super.onNormal(res);
            // OkFinish is reached only from onNormal, so a failed request leaves the screen open.
            OkFinish();
        }

        @Override
        protected BaseRequest getRequest() {
            // The date sent is whatever arrivalDate shows: either the current time set by
            // DetailTask or the date picked in the dialog.
            return new AddArrivalRequest(whsId, suppliId, arrivalDate.getText().toString(), remark.getText().toString(), getList());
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

    /**
     * Turns each checked line in the fragment into an upload bean. Double.valueOf throws
     * NumberFormatException if a price string is not numeric. The int cast drops any fractional
     * part of a quantity, so 2.7 would be sent as 2.
     */
    private List<ArrivalItemUpBean> getList() {
        List<ArrivalItemUpBean> list = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(porderItem)) {
            for (ProductSelectItem item : CollectionUtil.filter(fragment.productSelectItems, ProductSelectItem::isSelect)) {
                ArrivalItemUpBean ai = new ArrivalItemUpBean();
                // The line id ties each arrival item to its purchase order line.
                ai.setPorderItemId(item.getLineId());
                ai.setItemId(item.getItemId());
                ai.setSpecId(item.getSpecId());
                ai.setPurchasePrice(Double.valueOf(item.getPrice()));
                ai.setQuantity((int) item.getQuantity());
                list.add(ai);
            }
        }
        return list;
    }

    // 获取采购单详情
    private class DetailTask extends AsyncHttpTask<PurchaseDetailResponse> {
        private String porderId;

        public DetailTask(String porderId) {
            this.porderId = porderId;
        }

        @Override
        public void onNormal(PurchaseDetailResponse res) {

            PurchaseDetailBean porder = res.getPorder();
            num.setText(porder.getPorderNo());
            numName.setText(porder.getCreateName());
            numDate.setText(DateTimeUtil.getYYYYMMDD(porder.getCreateDate()));
            supplier.setText(porder.getSupName());
            stockName.setText(porder.getWhsName());
            // The arrival date starts at the current time; OnClick_Time can change it.
            arrivalDate.setText(DateTimeUtil.getNowTime());
            number.setText(String.valueOf(porder.getTotalQuantity()));
            money.setText(Utils.MoneyFormat(porder.getTotalMoney()));
            porderItem = res.getPorderItem();

            // Taking the order's warehouse and supplier here lets the user submit without opening
            // either picker.
            whsId = porder.getWhsId();
            suppliId = porder.getSupplierId();

            // The fragment gets the full list of order lines plus this class's name; only the
            // lines the user checks there go into getList.
            fragment = EditDetailItemFragment.newInstance(res.getPorderItem(), AddArrivalActivity.class.getName());
            // commitAllowingStateLoss avoids the IllegalStateException a plain commit throws if
            // the response arrives after the activity has saved its state.
            fragmentManager.beginTransaction().replace(R.id.fl_content, fragment).commitAllowingStateLoss();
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

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch that no child view handles sends this local broadcast; the action string must
        // match the one its receiver listens for. Returning false leaves the event unconsumed.
        AppBridge.sendLocalBroadcast(new Intent("com.talvonia.hd_tryshopping.ui.purchase.arrival.EditDetailItemFragment.EditBroad"));
        return false;
    }
}
