/*
 * Request that binds a member to a named cart and can also pass a QR code string.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_update_gwc_memberInfo extends BaseRequest_TokenId_Talvonia {
    public String shopCartKey;
    public String memberId;
    public String idCardQrCode;   //会员二维码，非必须
}
