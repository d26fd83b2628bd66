package com.talvonia.tryshopping.xsdkoperation.entity.tuikuan;

import com.talvonia.tryshopping.entity.model.exchange.ExchangeSubmitUpbean;
import com.talvonia.tryshopping.xsdkoperation.entity.member.depositOrder.Bean_refundPay_depositOrder;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

import java.util.List;

/**
 * Refund submission. Primitive fields such as payMoney, isBuyBack and isGiveBack go out as 0 when
 * they are not set.
 */
public class Request_tuiKuan extends BaseRequest_TokenId_Talvonia {
    public String orderId;
    public String refundApplyId;
    // 如果有退款申请单，则传退款申请单ID，否则，传其他
    public String memberId;//	String	非必填
    public String staffId ;//	String	非必填
    public String cardType;//	String	非必填
    public String cardSId;//	String	非必填
    public String remark;//	String	非必填
    public String payTypeCode ;//	String	非必填
    public double payMoney;//	Double	非必填
    public String referenceNo ;//	String	非必填
    public String transactionDate ;//	String	非必填
    public List<Bean_refundPay_depositOrder> depositDeductionRefunds;//Object  	非必填
    public List<ExchangeSubmitUpbean> items;
    /**
     * 1 means yes and 0 means no. The default of 0 therefore means no buy-back.
     */
    public int isBuyBack;//	Integer	必填	bool型  1为是，0为否；
    public String deliveryId;
    public int isGiveBack;
    public String id;
    public String rgtype;
    public String isDelivery;//	String	必填    是否是外送订单
}
