/*
 * Carries a scanned barcode, plus the inherited token fields, to look up a product and add it.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

/** 根据条码获取商品并添加到购物车: pos.shopCart.addItemByBarcode */
public class Request_add_gwc_tiaomaItem extends BaseRequest_TokenId_Talvonia {

    public String barcode;//    [Y]   商品条码
}
