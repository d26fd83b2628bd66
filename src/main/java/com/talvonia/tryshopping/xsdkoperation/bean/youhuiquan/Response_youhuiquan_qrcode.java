/*
 * Response whose data field holds one Bean_Data_youhuiquan_qr carrying the randomCode and url.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.youhuiquan;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;

public class Response_youhuiquan_qrcode extends BaseResponse_Talvonia implements Serializable {
    public Bean_Data_youhuiquan_qr data;
}
