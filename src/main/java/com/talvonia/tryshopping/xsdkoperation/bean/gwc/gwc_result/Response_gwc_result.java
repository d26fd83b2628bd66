/*
 * Carries the local cart fetch result as a Bean_Data_gwcResult, with code and msg strings declared
 * on top of BaseResponse_Talvonia.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc.gwc_result;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;

/**购物车本地获取*/
public class Response_gwc_result extends BaseResponse_Talvonia implements Serializable{
       public Bean_Data_gwcResult data;
       public String code;
       public String msg;
}
