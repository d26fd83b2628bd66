/*
 * Request that adds a member id to the fields inherited from BaseRequest_TokenId_Talvonia.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.pay.check_type;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_check_type extends BaseRequest_TokenId_Talvonia {
    public String memberId;//会员ID
}
