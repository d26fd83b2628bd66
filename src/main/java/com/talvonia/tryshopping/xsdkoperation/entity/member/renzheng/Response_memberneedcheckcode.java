/*
 * Response that adds an ErrorCode and one integer flag, isNeedMsgCode, to the base response.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.member.renzheng;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

public class Response_memberneedcheckcode extends BaseResponse_Talvonia {
    public String ErrorCode;
    public int isNeedMsgCode;  // 是否需要短信验证码：0:不需要(刷卡进来的)1:需要(其他接口进来的)
}
