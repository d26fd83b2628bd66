/*
 * Response that adds an ErrorCode and four strings to the base response: title, contant, qrCodeUrl
 * and URL.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.member.mineQRCode;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

public class Response_getShareWdQRCode extends BaseResponse_Talvonia {

    public String ErrorCode;
    public String title;//"微店"
    public String contant;//"超值返利"
    public String qrCodeUrl;//"https://www.baidu.com"
    public String URL;//"https://www.baidu.com"
}
