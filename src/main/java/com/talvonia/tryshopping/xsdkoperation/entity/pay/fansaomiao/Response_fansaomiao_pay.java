/*
 * Response that adds only a gid string to BaseResponse_Talvonia.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.pay.fansaomiao;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

/**
 * 多 门店后台 请求返回
 */
public class Response_fansaomiao_pay extends BaseResponse_Talvonia {

    public String gid;

}
