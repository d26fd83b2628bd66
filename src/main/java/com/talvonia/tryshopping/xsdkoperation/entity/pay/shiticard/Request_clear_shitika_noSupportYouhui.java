/*
 * Request with only an entityCardNo string added, the same shape as Request_check_shitika but a
 * separate type.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.pay.shiticard;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_clear_shitika_noSupportYouhui extends BaseRequest_TokenId_Talvonia {
    //实体卡号
    public String entityCardNo;
}
