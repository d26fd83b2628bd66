/*
 * Paged request through BaseRequest_Page_Talvonia that adds an item id and an optional company id.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.pandian;

import hyl.xreabam_operation_api.base.entity.BaseRequest_Page_Talvonia;

public class Request_pandian_select_huojiaList extends BaseRequest_Page_Talvonia {
    //商品id
    public String ckvItemId;
    public String companyId;//非必填
}
