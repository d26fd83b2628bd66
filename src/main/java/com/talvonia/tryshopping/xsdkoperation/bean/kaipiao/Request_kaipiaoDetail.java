/*
 * Detail lookup request whose only own field is the entry id.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.kaipiao;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_kaipiaoDetail extends BaseRequest_TokenId_Talvonia {

    public String id;

}
