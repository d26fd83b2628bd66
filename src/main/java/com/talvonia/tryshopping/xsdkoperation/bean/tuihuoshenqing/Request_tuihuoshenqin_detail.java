/*
 * Request that adds only the String id to BaseRequest_TokenId_Talvonia.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.tuihuoshenqing;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_tuihuoshenqin_detail extends BaseRequest_TokenId_Talvonia {
    public String id;
}
