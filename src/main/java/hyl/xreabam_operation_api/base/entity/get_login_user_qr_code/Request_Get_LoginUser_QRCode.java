package hyl.xreabam_operation_api.base.entity.get_login_user_qr_code;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

/**
 * 获取登录用户的二维码
 */

public class Request_Get_LoginUser_QRCode extends BaseRequest_TokenId_Talvonia {

}
