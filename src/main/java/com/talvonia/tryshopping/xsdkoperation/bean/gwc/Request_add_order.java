package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

/** 线下单点击下单确认付款, 购物车下单按钮: 生成订单、设置采购位置和配送接口: pos.cart.setCartToOrderNew
 * 最后确认付款: pos.order.createOrderNew  */
public class Request_add_order extends BaseRequest_TokenId_Talvonia {
    public String shopCartKey;//    [Y]   购物车标识
    /**
     * 1 for purchase-location goods, 2 for delivery; takeCompanyId is the purchase location.
     */
    public String payType;//    [Y]   业务类型：1-采购位置商品  2-配送商品
    public String validateType;
    public String validateCode;
    public String takeCompanyId;// [Y]   采购位置
    /**
     * Several departments go in one string separated by commas.
     */
    public String extValue;//    [N]   扩展值。本部门多选自提的时候使用的值，多个部门用,分隔。
}
