package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

import hyl.xreabam_operation_api.base.entity.BaseRequest_Page_Talvonia;

/** 接口: 获取组合促销的商品列表信息: pos.shopCart.shopBomSuitItem */
public class Request_get_gwc_zhuhe_cuxiao_itemList extends BaseRequest_Page_Talvonia {

    /**
     * bomId selects one combination promotion of the main item; note the field name sWord differs
     * in case from sword elsewhere.
     */
    public String itemKey;//  [Y]  bom主商品id
    public String bomId;//  [Y]  组合促销id
    public String sWord;//  [N]  搜索关键字
}
