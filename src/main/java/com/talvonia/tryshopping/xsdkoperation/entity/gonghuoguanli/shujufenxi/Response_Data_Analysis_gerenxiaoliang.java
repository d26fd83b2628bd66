/*
 * Reply with Bean_DateJson_gerenjixiao rows in DateJson, a Bean_TotalJson_gerenjixiao in TotalJson
 * and an ErrorCode string.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.shujufenxi;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

import java.util.List;

public class Response_Data_Analysis_gerenxiaoliang extends BaseResponse_Page_Talvonia {
 
    public String ErrorCode;
    public List<Bean_DateJson_gerenjixiao> DateJson;
    public Bean_TotalJson_gerenjixiao TotalJson;
}
