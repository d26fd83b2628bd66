/*
 * Request that adds only entityCardNo to BaseRequest_TokenId_Talvonia, the same field that
 * Request_check_shitika carries.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.pay.shiticard;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_shitika_yujisuan extends BaseRequest_TokenId_Talvonia {
    //实体卡号id
    public String entityCardNo;
}
