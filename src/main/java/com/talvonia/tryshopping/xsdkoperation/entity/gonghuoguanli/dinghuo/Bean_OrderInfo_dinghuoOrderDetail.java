/*
 * A serializable order header for a detail view. It holds money totals, status codes with their
 * names, the consignee and address, delivery dates and many int flags. It nests schedules, payment
 * lines, a refundSetWay, an ordExtend, the item list and the invoice headers.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo;

import com.talvonia.tryshopping.xsdkoperation.bean.kaipiao.Bean_DataLine_kaipiaoList;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;

import java.io.Serializable;
import java.util.List;

public class Bean_OrderInfo_dinghuoOrderDetail implements Serializable {

    public double promotionMoney;
    public String orderType;
    public double expressFee;
    public double paidMoney;
    public String orderTypeName;
    /**
     * Bean_Schedules_dinghuoOrderDetail, Bean_dinghuoPaytype, Bean_refundSetWay and
     * Bean_dinghuo_detail_jifen implement Serializable. For the element types of items and
     * invoiceHeaderList, Java serialization works only if the stored objects are serializable.
     */
    public List<Bean_DataLine_SearchGood2> items;
    public List<Bean_Schedules_dinghuoOrderDetail> schedules;
    public List<Bean_dinghuoPaytype> payment;
    public String acceptDate;
    public String deliveryType;
    public String createName;
    public String orderDate;
    public String orderNo;
    public String consignee;
    public String deliveryDate;
    public String remark;
    public double totalMoney;
    public String conAddress;
    public String orderStatusName;

    /**
     * This int and the later int fields such as mayReceiving, mayRefund and isB2bFreight default
     * to 0, and nothing in the class limits them to 0 or 1.
     */
    public int distributorOrder;
    public int expressFeeCalculateType;
    public int isOpenOrderPay;
    public double totalQuantity;
    public double realMoney;
    public String consiPhone;
    public Bean_refundSetWay refundSetWay;
    public int mayReceiving;
    public String orderStatus;
    public String planTitle;
    public String payStatusName;
    public String orderId;
    public String applyRefundRemark;
    public String spTypeName;
    public String refundReasonName;
    public int mayDeliver;
    public double oPromotionMoney;
    public String payTypeCode;
    public String payTypeName;
    public int mayExchange;
    public Bean_dinghuo_detail_jifen ordExtend;
    public int mayRefund;
    public int isB2bFreight;
    public int isShowExpectedDays;
    public double orderCouponAmount;
    public String payStatus;

    public double productCouponAmount;



    public String acceptName;
    public String acceptRemark;
    public List<Bean_DataLine_kaipiaoList> invoiceHeaderList;
}
