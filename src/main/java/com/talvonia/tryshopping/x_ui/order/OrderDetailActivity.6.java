package com.talvonia.tryshopping.x_ui.order;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.entity.model.DeliveryBean;
import com.talvonia.tryshopping.entity.model.MakeMember;
import com.talvonia.tryshopping.entity.model.MemberItemBean;
import com.talvonia.tryshopping.entity.model.PaymentBean;
import com.talvonia.tryshopping.entity.response.place.OrderDetailResponse;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.x_ui.base.XBaseRecyclerViewActivity;
import com.talvonia.tryshopping.xsdkoperation.TryShopping_API;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_OrderSupInfo_AnnexVos;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_OrderSupInfo_Values;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_mealinfo;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_orderDetail_sourceOrder;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_ListView;
import java.util.List;

/**
 * Order detail screen: takes the loaded order response and fills the header, amount,
 * delivery, refund, source-order, payment and supplementary-info views.
 */
public class OrderDetailActivity extends XBaseRecyclerViewActivity {

    // region -----推荐人或导购员和会员
    TextView tv_seller; // 推荐人或导购员
    TextView tv_member; // 会员
    // endregion

    // region -----订单编—状态、状态时间
    TextView tv_orderName;//订单编号
    TextView tv_payStatus;//付款状态
    TextView tv_orderStatus;//订单状态

    TextView tv_creater;//创建人
    TextView tv_createTime;//创建时间
    TextView tv_type;//订单来源
    TextView tv_orderType;//业务主体
    TextView tv_remark;//备注
    TextView tv_totalIntegral;// 订单赠送积分 orderIntegral
    TextView tv_xwIntegral;// 会员消费获得积分
    // endregion

    // region ----押金
    View ll_deposit;//押金
    TextView tv_deductPrice;//押金抵扣
    TextView tv_refundPrice;//押金归还
    // endregion

    // region -----货款信息
    TextView tv_totalMoney;//商品总额 totalMoney

    View ll_totalNum;//商品总数量
    TextView tv_identify;//快速下单
    TextView tv_number;//数量

    View ll_totalPackingCharge;//包装费
    TextView tv_totalPackingCharge;//包装费，totalPackingCharge

    View ll_preferentialMoney;//优惠金额
    TextView tv_preferentialMoney; //优惠金额 preferentialMoney
    TextView tv_yunfei_2; // 物流费用，expressFee
    TextView tv_realMoney; // 实收金额 realMoney

    View ll_tickmoney;//行优惠
    TextView tv_tickmoney;//行优惠合计 discountMoney

    double realMoney;//订单实收金额 realMoney
    String orderDate;//订单日期 orderDate
    // endregion

    // region -----会员信息
    ImageView iv_member;
    View layout_jifen;
    // endregion

    // region -----多种支付方式
    View layout_paylist;//支付方式布局
    TextView tv_no_payType;// {暂无相关数据}
    // endregion

    // region -----同城派送订单
    View ll_couponMoney;//优惠券金额
    TextView tv_couponMoney;//优惠券金额 couponMoney

    //抹零金额
    TextView tv_moling;
    View ll_moling;

    View ll_expressFee;//配送费用

    View layout_shsm;//快递配送
    View layout_slRemark;//受理备注
    TextView tv_rlRemark;//受理备注内容

    View layout_jjRemark;//拒绝备注
    TextView tv_jjRemark;//拒绝备注

    View layout_qxRemark;//取消备注
    TextView tv_qxRemark;//取消备注

        View layout_xcth;//到店取货
    ImageView iv_edit_time;//修改时间

        View layout_diancan_info;//取餐信息

    TextView tv_psType;//配送方式
    View layout_peisong_info;//配送信息
    //快递配送
    TextView tv_psyunfei;//配送费用
    TextView tv_yuPeiSongTime;//预配送时间
    TextView tv_shPerson;//收货人
    TextView tv_shAddress;//收货地址

        //到店取货
    TextView tv_thTime,tv_thStore;//取货时间，取货门店
    TextView tv_storeaddress;
    View ll_takeExpiryDate;//保留时间
    TextView tv_takeExpiryDate;//保留时间
    // endregion

    // region -----退款信息
    View layout_tuikuan;//退款信息
    TextView tv_tuikuan_yuanyin;//原因内容
    TextView tv_tuikuan_Remark;//备注内容
    // endregion

    // region -----选菜就餐取餐信息
    View layout_diancan_ziqu;//到店自取
    TextView tv_qucan_type1;//取餐类型
    TextView tv_zuohao;//取餐座号
    TextView tv_yongcan_type;//用餐类型:就餐类型

    TextView tv_qucan_time;//取餐时间
    TextView tv_qucan_mendian;//取餐门店
    TextView tv_mendian_address;//门店地址

    View layout_diancan_waisong;//点餐外送
    TextView tv_qucan_type2;//取餐类型
    TextView tv_qianshou_time;//要求签收时间
    TextView tv_songhuo_address, tv_songhuoren;
    View change_address, change_address2;//修改地址
    // endregion

    // region -----关联订单
    View layout_guanlian;//关联订单布局
    // endregion

     //region -----处理接口结果
    int supplyingOrder;
    int maySupplyingOrder;
    OrderDetailResponse orderDetailResponse;
    String payStatusName;// 付款状态
    String orderStatusName;//订单状态
    String payStatus;//付款状态 payStatus
    String orderStatus;//订单状态
    private boolean isQuickOrder;//是否是快速下单
    private String docType;//单据类型
    private MemberItemBean memberBean; //会员信息
    List<PaymentBean> list_payment;//支付列表
    X1Adapter_ListView adapter_payTypes;//多种支付
    List<Bean_orderDetail_sourceOrder> list_guanlian;//关联订单
    X1Adapter_ListView adapter_guanlian;//关联订单
    double maling;//抹零金额
    View ll_shezhang;//赊账
    TextView tv_sheqi;//赊账期限

    // region ---订单补充信息
    View layout_orderSupInfo;
    TextView tv_annexVos;
    List<Bean_OrderSupInfo_AnnexVos> list_orderSupInfo_AnnexVos;
    List<Bean_OrderSupInfo_Values> list_orderSupInfo_Values;
    X1Adapter_ListView adapter_orderSupInfo_AnnexVos;
    X1Adapter_ListView adapter_orderSupInfo_Values;
    // endregion
    private void handlerOrderDetailResponse(OrderDetailResponse res) {
        // Fills every section from one order response and must run on the UI thread. The response
        // can arrive after the screen has begun closing, so it returns early and touches no views
        // then.
        if (this.isFinishing()) {
            return;
        }
        // Kept in a field because handleOrderSupInfo(), called last, reads orderSupInfo from here
        // rather than from the parameter; this assignment must stay ahead of that call.
        this.orderDetailResponse = res;

        maySupplyingOrder = orderDetailResponse.order.maySupplyingOrder;
        supplyingOrder = orderDetailResponse.order.supplyingOrder;

        payStatusName = res.order.payStatusName;
        orderStatusName = res.order.orderStatusName;
        payStatus = res.order.getPayStatus();
        orderStatus = res.order.getOrderStatus();
        realMoney = res.order.getRealMoney();
        orderDate = res.order.getOrderDate();
        docType = res.order.getDocType();
        L.sdk("---docType=" + docType);
        apii.setCurrentShouYinOrderType(docType);
        memberBean = res.getMember();//会员信息
        maling = res.order.maling;

        // The deposit block is shown only when the deducted amount is above zero; zero or negative
        // hides it, and the refunded amount is shown only alongside it.
        if (res.depositDeductionInfo.deductionMoney > 0) {
            ll_deposit.setVisibility(View.VISIBLE);
            tv_deductPrice.setText(XNumberUtils.formatDouble(2, res.depositDeductionInfo.deductionMoney));
            tv_refundPrice.setText(XNumberUtils.formatDouble(2, res.depositDeductionInfo.refundedMoney));
        } else {
            ll_deposit.setVisibility(View.GONE);
        }
        tv_orderName.setText(res.order.orderNo);//订单编号
        tv_payStatus.setText(res.order.payStatusName);//付款状态
        tv_payStatus.setVisibility(View.VISIBLE);
        // Color.parseColor throws IllegalArgumentException on a string it cannot read as a colour,
        // so getStatusColor must return a parsable colour for every status name it is given.
        tv_payStatus.setTextColor(Color.parseColor(apii.getStatusColor(res.order.payStatusName)));
        tv_orderStatus.setText(res.order.orderStatusName);//订单状态
        tv_orderStatus.setVisibility(View.VISIBLE);
        tv_orderStatus.setTextColor(Color.parseColor(apii.getStatusColor(res.order.orderStatusName)));

        tv_creater.setText(res.order.createName);//创建人
        tv_createTime.setText(res.order.orderDate);//创建时间
        tv_type.setText(res.order.getDocTypeName());//订单来源
        tv_orderType.setText(res.order.orderDocTypeName);//业务主体
        tv_seller.setText(TextUtils.isEmpty(res.getGuideInfo().getStaffName()) ? "无" : res.getGuideInfo().getStaffName());//推荐人或导购员
        // Stored before the empty check, so a retail member's empty phone also replaces whatever
        // phone App held from an earlier order.
        App.memberPhone = memberBean.getPhone();
        // A non-empty phone marks a named member and shows the points row and member icon; without
        // a phone the order is shown as a retail member with both hidden.
        if (StringUtil.isNotEmpty(memberBean.getPhone())) {
            //非零售会员
            tv_member.setText(memberBean.getMemberName() + "(" + memberBean.getPhone() + ")");
            layout_jifen.setVisibility(View.VISIBLE);
            iv_member.setVisibility(View.VISIBLE);
        } else {
            //零售会员
            tv_member.setText("零售会员");
            layout_jifen.setVisibility(View.GONE);
            iv_member.setVisibility(View.GONE);
        }
        tv_remark.setText(TextUtils.isEmpty(res.order.remark) ? "无" : res.order.remark);//单据备注
        tv_totalIntegral.setText(XNumberUtils.formatDoubleX(res.order.orderIntegral));//订单赠送积分 orderIntegral
        // Points from member consumption are memberIntegral minus orderIntegral, e.g. 15 - 5 shows
        // 10.
        tv_xwIntegral.setText(XNumberUtils.formatDoubleX(XNumberUtils.sub(res.order.memberIntegral, res.order.orderIntegral)));//会员消费获得积分 = memberIntegral - orderIntegral
        //订单支付详情
        tv_totalMoney.setText(String.format("￥%s", Utils.MoneyFormat(res.order.getTotalMoney())));//商品总额totalMoney
        tv_totalPackingCharge.setText(String.format("￥%s", Utils.MoneyFormat(res.order.totalPackingCharge)));//包装费
        // The amount text is always set, but the row is hidden only when the charge is exactly 0;
        // the same rule applies to the other amount rows below.
        if (res.order.totalPackingCharge == 0) {
            ll_totalPackingCharge.setVisibility(View.GONE);
        } else {
            ll_totalPackingCharge.setVisibility(View.VISIBLE);
        }
        double preferentialMoney = res.order.preferentialMoney;// 优惠金额
        // This local shadows the realMoney field, which keeps the value read through
        // getRealMoney() above.
        double realMoney = res.order.realMoney; //订单实收金额realMoney

        tv_preferentialMoney.setText(String.format("-￥%s", XNumberUtils.formatDouble(2, preferentialMoney)));
        tv_realMoney.setText("￥" + XNumberUtils.formatDouble(2, realMoney));


        tv_tickmoney.setText(String.format("-￥%s", Utils.MoneyFormat(res.order.getDiscountMoney())));//行优惠合计discountMoney
        tv_moling.setText(XNumberUtils.formatDouble(2, res.order.maling));//抹零金额maling

        tv_yunfei_2.setText(String.format("￥%s", Utils.MoneyFormat(res.order.getExpressFee().doubleValue())));//物流费用expressFee
        tv_couponMoney.setText(String.format("-￥%s", Utils.MoneyFormat(res.order.getCouponMoney())));//优惠券金额couponMoney
        if (res.order.getDiscountMoney() == 0) {
            ll_tickmoney.setVisibility(View.GONE);//行优惠
        } else {
            ll_tickmoney.setVisibility(View.VISIBLE);
        }
        if (res.order.maling == 0) {
            ll_moling.setVisibility(View.GONE);//抹零金额
        } else {
            ll_moling.setVisibility(View.VISIBLE);
        }
        if (res.order.getCouponMoney() == 0) {
            ll_couponMoney.setVisibility(View.GONE);//优惠券
        } else {
            ll_couponMoney.setVisibility(View.VISIBLE);
        }
        if (res.order.getExpressFee().doubleValue() == 0) {
            ll_expressFee.setVisibility(View.GONE);//配送费用
        } else {
            ll_expressFee.setVisibility(View.VISIBLE);
        }
        if (res.order.getPreferentialMoney() == 0) {
            ll_preferentialMoney.setVisibility(View.GONE);//优惠金额preferentialMoney
        } else {
            ll_preferentialMoney.setVisibility(View.VISIBLE);
        }

        // 配送方式 deliveryType shsm快递配送 xcth到店自提


        L.sdk("---res.getOrder().getDeliveryType()=" + res.getOrder().getDeliveryType());
        // The constant is on the left so a null businessType falls through to the delivery branch
        // instead of throwing.
        if ("meal".equals(res.getOrder().businessType)) {
            //选菜就餐
            layout_diancan_info.setVisibility(View.VISIBLE);//就餐信息
            layout_peisong_info.setVisibility(View.GONE);//配送方式
            Bean_mealinfo mealInfo = res.mealInfo;
            // With no meal info, both meal sub-layouts keep whatever visibility they already had.
            if (mealInfo != null) {
                String mealWayName = mealInfo.mealWayName;
                // Only the exact name "自取" counts as pickup; any other name, null included, is
                // handled as delivery.
                if ("自取".equals(mealWayName)) {
                    apii.setCurrentZTPSType(TryShopping_API.ZT_type);
                    //取餐方式为自取
                    layout_diancan_ziqu.setVisibility(View.VISIBLE);
                    layout_diancan_waisong.setVisibility(View.GONE);
                    tv_zuohao.setText(mealInfo.takeCardNo);//座号
                    tv_qucan_type1.setText(mealInfo.mealWayName);//取餐方式
                    tv_yongcan_type.setText(mealInfo.takeTypeAlias);//用餐类型
                    tv_qucan_time.setText(mealInfo.mealDate);//取餐时间
                    tv_qucan_mendian.setText(mealInfo.companyName);//取餐门店
                    tv_mendian_address.setText(mealInfo.companyAddress);//门店地址
                } else {
                    // 取餐方式为外送
                    apii.setCurrentZTPSType(TryShopping_API.PS_type);
                    layout_diancan_ziqu.setVisibility(View.GONE);
                    layout_diancan_waisong.setVisibility(View.VISIBLE);

                    tv_qucan_type2.setText(mealInfo.mealWayName);//取餐类型
                    tv_qianshou_time.setText(mealInfo.mealReceipt);//要求签收时间
                    tv_songhuoren.setText(mealInfo.mealConsignee + (TextUtils.isEmpty(mealInfo.phone) ? "" : "(" + mealInfo.phone + ")"));//送货人
                    tv_songhuo_address.setText(mealInfo.mealAddress);//地址

                    // orderStatus must be non-null here. The change-address button is hidden only
                    // when the status is not "ND" and a phone is present; status "ND" or a missing
                    // phone shows it.
                    if (!orderStatus.equals("ND") && !TextUtils.isEmpty(mealInfo.phone)) {
                        change_address2.setVisibility(View.GONE);
                    } else {
                        change_address2.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else {
            //配送信息
            layout_diancan_info.setVisibility(View.GONE);//就餐信息
            layout_peisong_info.setVisibility(View.VISIBLE);//配送方式
            // getDeliveryType() must be non-null. A type other than "xcth" or "shsm" leaves
            // tv_psType and both sub-layouts untouched.
            if (res.getOrder().getDeliveryType().equals("xcth")) {
                apii.setCurrentZTPSType(TryShopping_API.ZT_type);

                //到店自提
                tv_psType.setText("到店自提");//配送方式
                layout_xcth.setVisibility(View.VISIBLE);//到店自提
                layout_shsm.setVisibility(View.GONE);
                tv_thTime.setText(res.getDelivery().getTakeDate());//取货时间
                // The edit icon and its click listener appear only for status "NT" with the
                // "sales:delivery:takeDate" permission; clicks go to this activity's onClick.
                if (orderStatus.equals("NT") && Utils.funs("sales:delivery:takeDate")){
                    iv_edit_time.setVisibility(View.VISIBLE);
                    iv_edit_time.setOnClickListener(this);
                }else {
                    iv_edit_time.setVisibility(View.GONE);

                }


                // The text is set for every pickup order, but the row's visibility is decided
                // below by docType "Booking", which applies to express orders too.
                tv_takeExpiryDate.setText(res.order.getTakeExpiryDate());//保留时间
                tv_thStore.setText(res.getDelivery().getCompanyName());//取货门店
                tv_storeaddress.setText(res.getDelivery().getAddress());

            } else if (res.getOrder().getDeliveryType().equals("shsm")) {
                apii.setCurrentZTPSType(TryShopping_API.PS_type);
                //快递配送
                tv_psType.setText("快递配送");//配送方式
                layout_xcth.setVisibility(View.GONE);//到店门店
                layout_shsm.setVisibility(View.VISIBLE);
                tv_psyunfei.setText((String.format("￥%s", Utils.MoneyFormat(res.getOrder().getExpressFee().doubleValue()))));//配送费用
                DeliveryBean delivery = res.delivery;
                if (delivery != null) {
                    tv_yuPeiSongTime.setText(delivery.deliveryDate);//预配送时间
                }

                MakeMember send = res.getSend();
                if (send != null) {
                    tv_shPerson.setText(send.getConsignee() + (TextUtils.isEmpty(send.getPhone()) ? "" : "(" + send.getPhone() + ")"));//收货人联系方式
                    tv_shAddress.setText(send.getAddress());
                }

                // A null send counts the same as a missing phone and shows the change-address
                // button.
                if (!orderStatus.equals("ND") && send != null && !TextUtils.isEmpty(send.getPhone())) {
                    change_address.setVisibility(View.GONE);
                } else {
                    change_address.setVisibility(View.VISIBLE);
                }
            }
            if (docType.equals("Booking")) {
                ll_takeExpiryDate.setVisibility(View.VISIBLE);
            } else {
                ll_takeExpiryDate.setVisibility(View.GONE);
            }
        }

        // 退款原因refundApplyReason, 退款备注refundApplyRemark
        if (TextUtils.isEmpty(res.order.refundApplyReason)&&TextUtils.isEmpty(res.order.refundApplyRemark)) {
            layout_tuikuan.setVisibility(View.GONE);//退款信息
        }else {
            layout_tuikuan.setVisibility(View.VISIBLE);//退款信息
            tv_tuikuan_yuanyin.setText(res.order.refundApplyReason);
            tv_tuikuan_Remark.setText(res.order.refundApplyRemark);
        }

        //关联订单
        List<Bean_orderDetail_sourceOrder> sourceOrder = res.sourceOrder;
        // The list is rebuilt only when source orders exist; otherwise the section is hidden and
        // list_guanlian keeps its previous items.
        if (sourceOrder != null && sourceOrder.size() != 0) {
            list_guanlian.clear();
            for (Bean_orderDetail_sourceOrder itemGL : sourceOrder) {
                list_guanlian.add(itemGL);
            }
            if (list_guanlian.size() != 0) {
                layout_guanlian.setVisibility(View.VISIBLE);
            } else {
                layout_guanlian.setVisibility(View.GONE);
            }
            adapter_guanlian.notifyDataSetChanged();
        } else {
            layout_guanlian.setVisibility(View.GONE);
        }

        // This local shadows the orderStatusName field and must be non-null; the reject and cancel
        // remarks are shown only on an exact match with these status names.
        String orderStatusName = res.order.getOrderStatusName();//订单状态名称
        // The accept remark is shown whenever an accept id exists, whatever the order status.
        if (StringUtil.isNotEmpty(res.order.getAcceptId())) {
            layout_slRemark.setVisibility(View.VISIBLE);
            tv_rlRemark.setText(res.order.getAcceptRemark());
        } else {
            layout_slRemark.setVisibility(View.GONE);
        }
        if (orderStatusName.equals("已拒绝")) {
            layout_jjRemark.setVisibility(View.VISIBLE);
            tv_jjRemark.setText(res.order.getRefuseRemark());
        } else {
            layout_jjRemark.setVisibility(View.GONE);
        }
        if (orderStatusName.equals("已取消")) {
            layout_qxRemark.setVisibility(View.VISIBLE);
            tv_qxRemark.setText(res.order.getCancelRemark());
        } else {
            layout_qxRemark.setVisibility(View.GONE);
        }

        //有商品明细则显示商品总数量，否则为快速下单
        if (CollectionUtil.isNotEmpty(res.getOrderItem())) {
            isQuickOrder = false;
            ll_totalNum.setVisibility(View.VISIBLE);//商品总数量
            tv_identify.setVisibility(View.GONE);
            tv_number.setText(XNumberUtils.formatDoubleX(res.order.getTotalQuantity()));
        } else {
            isQuickOrder = true;
            ll_totalNum.setVisibility(View.GONE);//商品总数量
            tv_identify.setVisibility(View.VISIBLE);
        }

        //赊账
        if (res.order.getDocType().equals("CreditSale")) {
            ll_shezhang.setVisibility(View.VISIBLE);
            int billDay = res.order.getBillDay();
            tv_sheqi.setText(billDay +"天");
        } else {
            ll_shezhang.setVisibility(View.GONE);
        }

        //付款方式
        if ("NP".equals(res.order.getPayStatus())) {
            layout_paylist.setVisibility(View.GONE);//多种支付
        } else {
            layout_paylist.setVisibility(View.VISIBLE);//多种支付
            list_payment.clear();
            List<PaymentBean> payment = res.getPayment();
            if (payment != null) {
                list_payment.addAll(res.getPayment());
            }

            if (list_payment.size() == 0) {
                tv_no_payType.setVisibility(View.VISIBLE);
            } else {
                tv_no_payType.setVisibility(View.GONE);
            }
            adapter_payTypes.notifyDataSetChanged();
        }

        // Runs last and depends on orderDetailResponse having been assigned at the top of this
        // method.
        handleOrderSupInfo();
    }

    /**
     * Shows the supplementary-info section only when the stored response carries orderSupInfo;
     * otherwise the whole section is hidden.
     */
    private void handleOrderSupInfo() {
        if (orderDetailResponse != null && orderDetailResponse.orderSupInfo != null) {
            layout_orderSupInfo.setVisibility(View.VISIBLE);
            List<Bean_OrderSupInfo_AnnexVos> annexVos = orderDetailResponse.orderSupInfo.annexVos;
            // A null or empty annex list hides only its label and leaves
            // list_orderSupInfo_AnnexVos as it was.
            if (annexVos != null && annexVos.size() > 0) {
                tv_annexVos.setVisibility(View.VISIBLE);
                list_orderSupInfo_AnnexVos.clear();
                list_orderSupInfo_AnnexVos.addAll(annexVos);
                adapter_orderSupInfo_AnnexVos.notifyDataSetChanged();
            } else {
                tv_annexVos.setVisibility(View.GONE);
            }

            List<Bean_OrderSupInfo_Values> values = orderDetailResponse.orderSupInfo.values;
            // A null or empty values list leaves list_orderSupInfo_Values and its adapter
            // unchanged.
            if (values != null && values.size() > 0) {
                list_orderSupInfo_Values.clear();
                list_orderSupInfo_Values.addAll(values);
                adapter_orderSupInfo_Values.notifyDataSetChanged();
            }
        } else {
            layout_orderSupInfo.setVisibility(View.GONE);
        }
    }
    // endregion
}
