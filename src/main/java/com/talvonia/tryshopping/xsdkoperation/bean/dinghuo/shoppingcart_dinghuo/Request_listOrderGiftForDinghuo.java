/*
 * Paged request with a single levelId, a list of levelIds and sword; both level forms can be set
 * together.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo;

import hyl.xreabam_operation_api.base.entity.BaseRequest_Page_Talvonia;

import java.util.List;

public class Request_listOrderGiftForDinghuo extends BaseRequest_Page_Talvonia {
    public String levelId;
    public List<String> levelIds;
    public String sword;
}
