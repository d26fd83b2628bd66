/*
 * Renders one order row in the order list, filling text views from an OrderItemBean and wiring the
 * row's controls. The layout's child views are fetched by their position in the id array from
 * getChildViewIds, and update fills them by those same indexes. Each bind also sets the doc-type
 * badge colour, a panel that slides in on "more" and hides again on "hide", and a buy button that
 * carries its item to the listener supplied by the host. The type argument only changes how the
 * two status views are shown.
 */
package com.talvonia.tryshopping.ui.order;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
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

/**
 * The fragment in this module builds it with its own buy listener and a null type.
 */
public class OrderIndexAdapter extends SingleTypeAdapter<OrderItemBean> {

    private Activity               activity;
    private View.OnClickListener   listener;
    private Context                context;
    private final int DELIVERY = 1000;//送货
    private final int INSTALL  = 1001;//安装
    private final int PAY  = 1002;//付款
    private String  type;
    /**
     * type decides the status layout in update: empty or null shows both statuses, non-empty hides
     * view 11 and shows the order status with tyOrderInfo.
     */
    public OrderIndexAdapter(Activity activity, View.OnClickListener listener, String type){
        super(activity, R.layout.order_index_item);
        this.activity = activity;
        this.listener = listener;
        context = activity;
        this.type = type;
    }

    @Override
    protected int[] getChildViewIds() {
        // Each id's position here is the index update uses with setText, textView and view, so
        // reordering or inserting ids shifts every later index (for example 18 is docType and 19
        // is tv_cashierName).
        return new int[]{
                R.id.tv_docNum,
                R.id.tv_date,
                R.id.tv_member,
                R.id.tv_guidName, // 导购
                R.id.tv_ItemName,
                R.id.tv_total,//商品的总数
                R.id.tv_docTotal,//订单金额
                R.id.ll_more,
                R.id.ll_opr,
                R.id.tv_buy,
                R.id.hide,
                R.id.tv_orderStatus,//负责人状态
                R.id.tv_deliveryStatus,//送货
                R.id.tv_installStatus,//安装
                R.id.tv_delivery,//申请送货
                R.id.tv_install,//申请安装
                R.id.tv_dj,//定金
                R.id.tv_payStatus,//支付
                R.id.docType,
                R.id.tv_cashierName
        };
    }

    @Override
    protected void update(int position, final OrderItemBean item) {
        setText(0, item.getOrderNo()); // 订单编号
        setText(1, item.getOrderDate());
        // An empty member name falls back to a fixed placeholder label, and an empty cashier name
        // does the same below.
        setText(2, StringUtil.isNotEmpty(item.getMemberName())?item.getMemberName(): "零售会员");// 会员，客户名称
        setText(3, item.getSource()); //导购(好友名称)
        setText(4, item.getItemTypes());//商品规格
        setText(5, XNumberUtils.formatDoubleX(item.getTotalQuantity()));  //商品总数
        setText(6, Utils.MoneyFormat(item.getRealMoney()));
        setText(18,item.getDocTypeName());
        setText(19,StringUtil.isNotEmpty(item.getCashierName())?item.getCashierName():"无");
        // getDocType must be non-null, since equals is called on it. Booking and Integral get one
        // colour, CreditSale gets red, and every other type gets the primary colour.
        if(item.getDocType().equals("Booking")||item.getDocType().equals("Integral")){//积分订单，预约单
            textView(18).setBackgroundColor(context.getResources().getColor(R.color.product_FF6600));
        }else if(item.getDocType().equals("CreditSale")){//欠单
            textView(18).setBackgroundColor(Color.parseColor("#FF0000"));
        }else{
            textView(18).setBackgroundColor(context.getResources().getColor(R.color.primary_color));
        }
        final LinearLayout ll_opr = (LinearLayout) view(8);
        // Each bind starts with the panel hidden, so a panel opened on an earlier item does not
        // carry over when the row view is reused.
        ll_opr.setVisibility(View.GONE);
        LinearLayout ll_more = (LinearLayout) view(7);
        ll_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                ll_opr.setVisibility(View.VISIBLE);
                ll_opr.startAnimation(AnimationUtils.loadAnimation(arg0.getContext(), R.anim.show));
            }
        });

        TextView tv_buy = (TextView) view(9);
        // Orders whose status is "Y" get a disabled buy button. getOrderStatus must be non-null
        // here.
        if (item.getOrderStatus().equals("Y")) {
            Utils.setEnable(false, tv_buy);
        } else {
            Utils.setEnable(true, tv_buy);
        }

        // The tag lets the shared listener read which order was tapped, because one listener
        // instance serves every row.
        tv_buy.setTag(item);
        tv_buy.setOnClickListener(listener);

        TextView tv_delivery = (TextView) view(14);//送货申请
        //订单负责人状态
        TextView userStatus = textView(11);
        //订单付款状态
        TextView orderStatus = textView(17);
        // View 11 shows the pay status and view 17 shows the order status.
        StatusConstant.tyOrderInfo(item.getPayStatus(),userStatus);
        if(StringUtil.isNotEmpty(type)){
            userStatus.setVisibility(View.GONE);
            StatusConstant.tyOrderInfo(item.getOrderStatus(),orderStatus);
        }else{
            StatusConstant.payOrderInfo(item.getOrderStatus(),orderStatus);
        }

        View hide = view(10);
        hide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                ll_opr.setVisibility(View.GONE);
            }
        });

    }

}
