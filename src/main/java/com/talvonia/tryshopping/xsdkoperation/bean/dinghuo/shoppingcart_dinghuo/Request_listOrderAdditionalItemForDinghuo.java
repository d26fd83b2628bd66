/*
 * Paged request on BaseRequest_Page_Talvonia, adding only the string sword.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo;

import hyl.xreabam_operation_api.base.entity.BaseRequest_Page_Talvonia;

public class Request_listOrderAdditionalItemForDinghuo extends BaseRequest_Page_Talvonia {
    public String sword;
}
