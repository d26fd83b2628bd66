/*
 * Names one cart line by itemKey to fetch its fixed package contents.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

/** shopCartSuitProductCombination: 获取固定套餐的商品处理结果并创建购物车对象 */
public class Request_get_gwc_gudingTaocanList extends BaseRequest_TokenId_Talvonia {
    public String itemKey;//  [Y]  商品id
}
