/*
 * Binds one ServiceItemBean to an order_other_item row: number, date, member, source, item types,
 * quantity, formatted total, a hidden action panel, a buy button, a confirm-service button and
 * three status labels. The integer passed to setText, view and textView is an index into the
 * getChildViewIds array, not a resource id. The buy button carries the bean as its tag and uses
 * the click listener supplied by the owner; the confirm button starts ServiceConfirmActivity
 * itself through the activity with code 1001.
 */
package com.talvonia.tryshopping.ui.manage.service;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.ServiceItemBean;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.ui.common.StatusConstant;
import com.talvonia.tryshopping.util.Utils;

public class ServiceIndexAdapter extends SingleTypeAdapter<ServiceItemBean> {

    private Activity activity;
    private View.OnClickListener listener;

    public ServiceIndexAdapter(Activity activity, View.OnClickListener listener) {
        super(activity, R.layout.order_other_item);
        this.activity = activity;
        this.listener = listener;
    }

    private final int PAY = 1000;
    private final int SERVICE_CONFIRM = 1001;

    @Override
    protected int[] getChildViewIds() {
        // Order matters: index 7 is ll_more, 8 ll_opr, 9 hide, 10 tv_buy, 11 tv_confirmService, 12
        // to 14 the status labels; reordering breaks every index used in update.
        return new int[]{R.id.tv_docNum, R.id.tv_date, R.id.tv_member, R.id.tv_guidName, R.id.tv_ItemName, R.id.tv_total, R.id.tv_docTotal,
                R.id.ll_more, R.id.ll_opr, R.id.hide, R.id.tv_buy, R.id.tv_confirmService, R.id.tv_orderStatus, R.id.tv_deliveryStatus, R.id.tv_installStatus};
    }

    @Override
    protected void update(int position, ServiceItemBean item) {
        new ServiceItemBean();
        setText(0, item.getServiceNo());
        setText(1, Utils.getDateForString2(item.getServiceDate()));
        setText(2, item.getMemberName());
        setText(3, item.getSource());
        setText(4, item.getItemTypes());
        setText(5, item.getTotalQuantity() + "");
        setText(6, Utils.MoneyFormat(item.getTotalMoney()));
        LinearLayout linearLayout = (LinearLayout) view(8);
        // Rows are reused, so the panel is hidden on every bind; otherwise a panel opened on one
        // row would show up on another.
        linearLayout.setVisibility(View.GONE);
        LinearLayout layout = (LinearLayout) view(7);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearLayout.setVisibility(View.VISIBLE);
                Animation animation = AnimationUtils.loadAnimation(v.getContext(),
                        R.anim.show);
                linearLayout.startAnimation(animation);
            }
        });

        TextView textView = (TextView) view(10);
        TextView toDelivery = (TextView) view(11); //确认服务
        //判断可操作的按钮……(购买、确认服务)
        if (item.getPayStatus().equals("Y")) {
            Utils.setEnable(false, textView);
        } else {
            if (item.getServiceStatus().equals("C")) {
                Utils.setEnable(true, textView);
            } else {
                Utils.setEnable(false, textView);
            }
        }
        textView.setTag(item);
        textView.setOnClickListener(listener);

        if ((item.getPayStatus().equals("Y")) || (item.getServiceStatus().equals("C"))) {
            Utils.setEnable(false, toDelivery);
        } else {
            Utils.setEnable(true, toDelivery);
        }

        toDelivery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started on the activity rather than a fragment, so the result comes back to the
                // activity's onActivityResult.
                activity.startActivityForResult(ServiceConfirmActivity.createIntent(activity, item.getServiceId()), SERVICE_CONFIRM);
                linearLayout.setVisibility(View.GONE);
            }
        });

        View hide = view(9);
        hide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearLayout.setVisibility(View.GONE);
            }
        });

        TextView pay = textView(12);
        // Hidden first; StatusConstant.payInfo is then handed this label together with payStatus.
        pay.setVisibility(View.GONE);
        StatusConstant.payInfo(item.getPayStatus(), pay);
        TextView service = textView(13);
        StatusConstant.serviceInfo(item.getServiceTypeCode(), item.getServiceTypeName(), service);
        TextView serviceStatus = textView(14);
        StatusConstant.serviceStatusInfo(item.getServiceStatus(), serviceStatus);
    }
}
