package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

/** 根据串码获取商品在指定采购位置的销售属性  getUniqueCodeAttrs */
public class Request_get_unicode_attr extends BaseRequest_TokenId_Talvonia {

    /**
     * Sales attributes depend on the serial code, not only the spec.
     */
    public String specId;//    [Y]	规格编码
    public String itemId;//    [Y]	批发商品id
    public String uniqueCode;//    [Y]	串码
}
