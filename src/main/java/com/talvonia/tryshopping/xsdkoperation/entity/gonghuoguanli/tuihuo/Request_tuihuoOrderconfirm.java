/*
 * Request that confirms a return order, sending its id and the per-line quantities, barcodes and
 * batches as Bean_Lines_tuihuo entries.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.tuihuo;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

import java.util.List;

public class Request_tuihuoOrderconfirm extends BaseRequest_TokenId_Talvonia {

    public String orderId;
    public List<Bean_Lines_tuihuo> lines;// 商品列表


}
