/*
 * Request to bind a new phone, carrying three code strings plus the tokenId taken from XTempData.
 */
package hyl.xreabam_operation_api.base.entity.bind_new_phone;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

//绑定新手机
public class Request_bind_new_phone extends BaseRequest_TokenId_Talvonia {

    public String vcode;//验证码
    public String mcode;//绑定新手机码
    public String ucode;//绑定新手机号
}
