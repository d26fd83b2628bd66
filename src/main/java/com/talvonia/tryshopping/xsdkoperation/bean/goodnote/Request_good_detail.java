/*
 * Token-bearing request naming one product by itemId to fetch its detail.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.goodnote;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_good_detail extends BaseRequest_TokenId_Talvonia {

    public String itemId;
}
