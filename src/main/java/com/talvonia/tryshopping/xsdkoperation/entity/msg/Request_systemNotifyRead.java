/*
 * Extends the token base request with one trId String, which stays null until assigned.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.msg;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_systemNotifyRead extends BaseRequest_TokenId_Talvonia {

    public String trId;

}
