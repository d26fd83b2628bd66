/*
 * Response that adds the list of discount options and a string for exception stack information to
 * the shared base response.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc.hang_youhui;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;
import java.util.List;

public class Response_hangyouhui_type extends BaseResponse_Talvonia implements Serializable {
    public List<Bean_Data_hangyouhui_type> data;
    public String exceptionStackInfo;
}
