/*
 * Token-based request that submits the deposit orders chosen as payment, each with its deduction
 * amount.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.member.depositOrder;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

import java.util.List;

/**
 * 选择押金单作为付款方式的接口
 */
public class Request_choose_depositOrder extends BaseRequest_TokenId_Talvonia {

    public List<Bean_deduct_depositOrder> list;
}
