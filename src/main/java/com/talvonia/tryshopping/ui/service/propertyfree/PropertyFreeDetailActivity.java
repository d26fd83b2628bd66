/*
 * Shows one fee bill in detail: the fee id comes from the launching intent and DetailTask fetches
 * that bill's detail, then fills the date, paid state, one row per fee item and the totals. The
 * fetch runs again when the activity restarts and after the pay screen returns RESULT_OK, so a
 * completed payment shows without a manual refresh. The pay button opens the pay screen for the
 * same fee id.
 */
package com.talvonia.tryshopping.ui.service.propertyfree;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.PropertyFreeItems;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.service.PropertyFreeDetailRequest;
import com.talvonia.tryshopping.entity.response.service.PropertyFreeDetailResponse;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

public class PropertyFreeDetailActivity extends BaseActivity {
    /**
     * Read from the "id" extra in initView; DetailTask's request is built from it, so it must be
     * set before any fetch.
     */
    private String feeId; //物业费主键ID
    /**
     * Request code for the pay screen; onActivityResult does not check it and reloads on any OK
     * result.
     */
    private final int PAY = 1000;
    TextView propertyDate;
    LinearLayout payFinish;
    TextView payDate;
    TextView payN;
    LinearLayout items;
    LinearLayout linearLayout;
    TextView payTotal;
    TextView couponMoney;
    TextView realMoney;

    @Override
    protected int getContentView() {
        return R.layout.propertynotice_cost_index_item_detail;
    }

    /**
     * The "id" key must match the one read back in initView.
     */
    public static Intent createIntent(Context context, String feeId) {
        return new Intent(context, PropertyFreeDetailActivity.class).putExtra("id", feeId);
    }

    @Override
    protected void initView() {
        super.initView();
        feeId = getIntent().getStringExtra("id");
        // Runs after feeId is assigned, because getRequest reads it.
        new DetailTask().send();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Fires when the stopped activity comes back to the foreground, for example after leaving
        // the pay screen.
        new DetailTask().send();
    }

    public void OnClick_ToPay(){
        startActivityForResult(PayPropertyFreeActivity.createIntent(activity, feeId),PAY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            //取消返回
            return;
        }
        new DetailTask().send();
    }

    public class DetailTask extends AsyncHttpTask<PropertyFreeDetailResponse> {

        @Override
        public void onNormal(PropertyFreeDetailResponse res) {
            propertyDate.setText(res.getFeeDate());
            // "Y" is treated as paid: the finish block with its pay date is shown and the pay
            // button hidden; any other value shows the pay button.
            if(res.getPayStatus().equals("Y")){
                payFinish.setVisibility(View.VISIBLE);
                payDate.setText(res.getPayDate());
                linearLayout.setVisibility(View.VISIBLE);
                payN.setVisibility(View.GONE);
            }
            else {
                payN.setVisibility(View.VISIBLE);
            }
            // When the item list is null or empty, the container is left as it is.
            if(CollectionUtil.isNotEmpty(res.getItems())){
                //每次加载的时候都先清空表
                items.removeAllViews();
                for(PropertyFreeItems pf: res.getItems()){
                    LinearLayout layout = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.common_property_cost,null);

                    TextView t = layout.findViewById(R.id.tv_propertyName);
                    t.setText(getName(pf.getFeeType()));
                    TextView t2 =layout.findViewById(R.id.tv_unitPrice);
                    t2.setText(pf.getUnitPrice()+"");
                    TextView t3 =layout.findViewById(R.id.tv_feeTypeName);
                    // The unit label appends the unit name, e.g. "m3" gives "元/m3"; a null or
                    // empty name gives just "元".
                    if(pf.getUnitName() == null || pf.getUnitName().equals("")){
                        t3.setText("元");
                    }else {
                        t3.setText("元/" + pf.getUnitName());
                    }
                    TextView t4 =layout.findViewById(R.id.tv_quantity);
                    t4.setText(pf.getQuantity()+"");
                    TextView t5 = layout.findViewById(R.id.tv_unitName);
                    t5.setText(pf.getUnitName());
                    TextView t6 = layout.findViewById(R.id.tv_total);
                    // The line total is computed here as unit price times quantity, not read from
                    // the response, and shown through its string form.
                    t6.setText(String.format("%s",pf.getUnitPrice() * pf.getQuantity()));

                    items.addView(layout);
                }
            }
            payTotal.setText(Utils.MoneyFormat(res.getTotalMoney()));
            couponMoney.setText(res.getCouponMoney()+"");
            // Subtraction binds before the string concatenation, so this shows the difference: a
            // total of 100 and a coupon of 20 shows 80.
            realMoney.setText(res.getTotalMoney()-res.getCouponMoney()+"");
        }

        @Override
        protected BaseRequest getRequest() {
            // Builds the detail request from the fee id read in initView.
            return new PropertyFreeDetailRequest(feeId);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    /**
     * Matches the fee type code ignoring case and falls back to "其他" for any unknown code; a null
     * code throws NullPointerException.
     */
    public String getName(String fee){
        if(fee.equalsIgnoreCase("ELECTRICITY")){
            return "电费";
        }
        else if(fee.equalsIgnoreCase("WATER")){
            return "水费";
        }
        else if(fee.equalsIgnoreCase("ESTATE")){
            return "物业费";
        }
        else if(fee.equalsIgnoreCase("RUBBISH")){
            return "垃圾费";
        }else {
            return "其他";
        }
    }
}
