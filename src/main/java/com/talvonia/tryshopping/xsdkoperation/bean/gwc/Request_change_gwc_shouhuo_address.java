package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

/** 切换收货地址：change/shouhuo/address */
public class Request_change_gwc_shouhuo_address extends BaseRequest_TokenId_Talvonia {

    /**
     * Cart whose delivery address is switched; null for the default cart.
     */
    public String shopCartKey;
    /**
     * Switches the cart's delivery address to this stored address.
     */
    public String addressId;//    [Y]	收货地址id

}
