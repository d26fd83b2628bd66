package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

/**修改采购订单微账户使用金额
 转换自由微账户金额*/
public class Request_update_customizeAccount extends BaseRequest_TokenId_Talvonia {
    public String b2BOrderPayLaterShopCartId;//否	string	采购订单id
    public String accountId;//否	string	微账户id
    /**
     * A double, so amounts carry binary rounding; 0.1 is not held exactly.
     */
    public double useAmount;//否	double	使用金额
    /**
     * Optional keys: set whichever of the cart id, cart key or order id the caller holds.
     */
    public String shopCartKey;//购物车key
    public String orderId;//否	string	订单id
}
