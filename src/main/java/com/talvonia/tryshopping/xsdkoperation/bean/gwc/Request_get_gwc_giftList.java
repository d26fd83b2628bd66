/*
 * Paged request for the gifts recommended for one cart line; sword optionally narrows the results.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

import hyl.xreabam_operation_api.base.entity.BaseRequest_Page_Talvonia;

/** 推荐的赠品列表: pos.shopCart.shopItemProductSale */
public class Request_get_gwc_giftList extends BaseRequest_Page_Talvonia {
    public String itemKey;//  [Y] 商品id
    public String sword;//  [N] 编码或者名称或助记符
}
