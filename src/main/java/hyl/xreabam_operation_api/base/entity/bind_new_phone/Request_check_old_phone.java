/*
 * Request to check the old phone, carrying the tokenId and the mcode and ucode strings but no
 * vcode.
 */
package hyl.xreabam_operation_api.base.entity.bind_new_phone;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_check_old_phone extends BaseRequest_TokenId_Talvonia {

    public String mcode;//绑定新手机码
    public String ucode;//绑定新手机号

}
