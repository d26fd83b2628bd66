package hyl.xreabam_operation_api.base.entity.get_login_user_qr_code;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

/**
 * 返回 获取登录用户的二维码
 */

public class Response_Get_LoginUser_QRCode extends BaseResponse_Talvonia {
    /**
     * 二维码标识
     */
    public String sn;
    /**
     * 二维码Logo
     */
    public String logoUrl;
    /**
     * 二维码图片地址
     */
    public String qrcodeUrl;
}
