/*
 * Requests the base data for opening an after-sales case from an order through
 * Business/Order/ToRefund.
 */
package com.talvonia.tryshopping.entity.request.exchange;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

/**
 * 订单创建售后单基础信息请求
 */
@ApiCode( "Business/Order/ToRefund")
public class ToExchangeRequest extends BaseRequest {

    private String orderId;//String	.R	订单id
    private String  deliveryId;//String	.O	送货单Id 从订单子表里获取
    private  String isDelivery;//：是否从“已签收，未售后的送货单”里面，发起售后申请 GET（1：是，0：否）
    private  String refundApplyId;//	String	.O	发起售后申请Id 当isDelivery=1，传该值进来,从里带明细的送货单里获取
    /**
     * The assignments run in a different order from the parameters, which is harmless because each
     * goes to its own field. isDelivery is a String, so callers pass "1" or "0" as text.
     */
    public ToExchangeRequest( String orderId,String  deliveryId,String isDelivery,String  refundApplyId){
        this.deliveryId=deliveryId;
        this.isDelivery=isDelivery;
        this.orderId=orderId;
        this.refundApplyId=refundApplyId;
    }

}
