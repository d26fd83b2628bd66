package com.talvonia.tryshopping.xsdkoperation.entity.tuikuan;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

/**
 * 1  审批通过后首次进入退货结算页
 2  创建退货申请单结算页
 3  手工输入流水页
 */
public class Request_tuiKuanType extends BaseRequest_TokenId_Talvonia {
    public String refundId;//	String	非必填    审批通过后首次进入退货结算页传退款申请ID，如果是创建退货申请单结算页，无此参数，传空
    public String orderId;// String	非必填    创建退货申请单结算页传订单ID，其他传空 ，如果传了此参数，则需要memberId， 如果此参数是退款申请单那个参数，则传空
    public String equipmentIdentity;
    public String memberId;

}
