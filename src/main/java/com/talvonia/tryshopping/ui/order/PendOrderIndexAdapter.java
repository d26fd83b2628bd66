/*
 * Binds each OrderItemBean to one row of the pend_order_index_item layout, filling in order
 * number, date, member, source, item types, quantity, amount and document type, and drawing status
 * labels through StatusConstant. Child views are addressed by their index in the getChildViewIds
 * array, so setText(18, ...) writes to R.id.docType. Each row also gets a collapsible operations
 * panel and a buy button. Buy clicks go to the listener the caller supplies, with the bound item
 * attached as the view tag.
 */
package com.talvonia.tryshopping.ui.order;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.OrderItemBean;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.ui.common.StatusConstant;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.Utils;

import hyl.xsdk.sdk.api.android.utils.XNumberUtils;

public class PendOrderIndexAdapter extends SingleTypeAdapter<OrderItemBean> {
    private Activity activity;
    private View.OnClickListener listener;
    /**
     * When non-empty, the order-status label is hidden and the order status is drawn through
     * tyOrderInfo instead of payOrderInfo.
     */
    private String type;
    private Context context;
    private final int DELIVERY = 1000;   //配送
    private final int INSTALL = 1001;    //安装
    private final int PAY = 1002;        //支付

    public PendOrderIndexAdapter(Activity activity, View.OnClickListener listener, String type) {
        super(activity, R.layout.pend_order_index_item);
        this.activity = activity;
        this.listener = listener;
        this.context = activity;
        this.type = type;
    }

    @Override
    protected int[] getChildViewIds() {
        return new int[]{
                R.id.tv_docNum, R.id.tv_date, R.id.tv_member, R.id.tv_guidName,
                R.id.tv_ItemName, R.id.tv_total, R.id.tv_docTotal, R.id.ll_more,
                R.id.ll_opr, R.id.tv_buy, R.id.hide, R.id.tv_orderStatus,
                R.id.tv_deliveryStatus, R.id.tv_installStatus, R.id.tv_delivery,
                R.id.tv_install, R.id.tv_dj, R.id.tv_payStatus, R.id.docType, R.id.tv_cashierName
        };
    }

    @Override
    protected void update(final int position, final OrderItemBean item) {
        setText(0, item.getOrderNo());
        setText(1, item.getOrderDate());
        // Orders without a member name show the retail-member placeholder.
        setText(2, StringUtil.isNotEmpty(item.getMemberName()) ? item.getMemberName() : "零售会员");
        setText(3, item.getSource());
        setText(4, item.getItemTypes());
        setText(5, XNumberUtils.formatDoubleX(item.getTotalQuantity()));//商品数量
        setText(6, Utils.MoneyFormat(item.getRealMoney()));//价格
        setText(18, item.getDocTypeName());

        // Booking and Integral documents get the FF6600 colour and every other type gets the
        // primary colour. getDocType() must be non-null here because equals is called on it.
        if (!item.getDocType().equals("Booking") && !item.getDocType().equals("Integral")) {
            textView(18).setBackgroundColor(context.getResources().getColor(R.color.primary_color));
        } else {
            textView(18).setBackgroundColor(context.getResources().getColor(R.color.product_FF6600));
        }

        // Collapsed on every bind, so the panel opens only after a tap on this row's more area,
        // and a tap on the hide view closes it again.
        final LinearLayout ll_transfer = (LinearLayout) view(8);
        ll_transfer.setVisibility(View.GONE);

        LinearLayout ll_showtransfer = (LinearLayout) view(7);
        ll_showtransfer.setOnClickListener(v -> {
            ll_transfer.setVisibility(View.VISIBLE);
            Animation anim = AnimationUtils.loadAnimation(v.getContext(), R.anim.show);
            ll_transfer.startAnimation(anim);
        });

        TextView buy = (TextView) view(9);
        // Orders whose status is "Y" get a disabled buy button.
        if (item.getOrderStatus().equals("Y"))
            Utils.setEnable(false, buy);
        else
            Utils.setEnable(true, buy);
        // The shared listener reads the tag to learn which order the button belongs to.
        buy.setTag(item);
        buy.setOnClickListener(listener);

        TextView installStatus = (TextView) view(14);

        TextView order = textView(11);
        TextView pay = textView(17);

        // The view at index 11 shows the pay status, while index 17 receives the order status
        // below.
        StatusConstant.tyOrderInfo(item.getPayStatus(), order);

        if (StringUtil.isNotEmpty(type)) {
            order.setVisibility(View.GONE);
            StatusConstant.tyOrderInfo(item.getOrderStatus(), pay);
        } else {
            StatusConstant.payOrderInfo(item.getOrderStatus(), pay);
        }

        View view1 = view(10);
        view1.setOnClickListener(v -> {
            ll_transfer.setVisibility(View.GONE);
        });
    }

}
