/*
 * Request that adds an id, an acceptRemark and a statusCode, all Strings, to
 * BaseRequest_TokenId_Talvonia.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.tuihuoshenqing;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_tuihuoshenqin_accept extends BaseRequest_TokenId_Talvonia {
    public String id;
    public String acceptRemark;
    public String statusCode;

}
