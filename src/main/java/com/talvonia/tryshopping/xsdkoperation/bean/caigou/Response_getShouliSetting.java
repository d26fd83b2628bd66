/*
 * Response whose data holds a Bean_Data_shouli with the startAccept switch and the acceptLevel
 * int.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.caigou;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;

// 	收货设置
public class Response_getShouliSetting extends BaseResponse_Talvonia implements Serializable {

    public Bean_Data_shouli data;
    public String exceptionStackInfo;
}
