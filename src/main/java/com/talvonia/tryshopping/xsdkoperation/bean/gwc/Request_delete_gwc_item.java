package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

/** 购物车删除商品接口 */
public class Request_delete_gwc_item extends BaseRequest_TokenId_Talvonia {

    /**
     * All three values together identify the line to delete.
     */
    public String itemKey;//	Y	商品Key
    public String specId;//    [Y]	规格编码
    public String labelGroupTmpId;//    [Y]	标签组Id
}
