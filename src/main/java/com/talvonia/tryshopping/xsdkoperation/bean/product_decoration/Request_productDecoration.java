/*
 * Request body holding a single type string on top of the fields of BaseRequest_TokenId_Talvonia.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.product_decoration;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_productDecoration extends BaseRequest_TokenId_Talvonia {

    /**
     * type : apply
     */

    public String type;
}
