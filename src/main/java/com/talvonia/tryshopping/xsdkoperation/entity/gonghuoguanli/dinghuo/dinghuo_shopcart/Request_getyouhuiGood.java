/*
 * Request for the discounted goods of a cart line, naming cart, item, spec, unit, quantity and
 * parent plan pid; every field, including quantity, is a string.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.dinghuo_shopcart;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_getyouhuiGood extends BaseRequest_TokenId_Talvonia {

    public String isSelect;// 是否是从结算菜单跳转(是否选择:Y中优惠商品跳转,N中未选择优惠商品跳转或未选择优惠商品直接跳转)
    public String shopCartId;

    public String itemId;
    public String specId;
    public String unitId;
    public String quantity;
    public String pid;
}
