/*
 * Holds a receiving submission for one order: the order id, an optional remark, and the received
 * lines as a list of line beans.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

import java.util.List;

public class Request_shouhuoForDinghuo extends BaseRequest_TokenId_Talvonia {
    public List<Bean_Lines_shouhuofordinghuo_re> lines;
    public String orderId;//	字符串	是	                订单Id
    public String remark;//	字符串	否	                备注

}
