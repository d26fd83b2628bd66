/*
 * Paged request listing the lines of one cart entry's BOM, filtered by sword.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.shopcart;

import hyl.xreabam_operation_api.base.entity.BaseRequest_Page_Talvonia;

public class Request_ZhuHeTaoZhuangSelect extends BaseRequest_Page_Talvonia {

    public String shopCartId;
    public String bomId;
    public String sword;
}
