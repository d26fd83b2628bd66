/*
 * Time-slot reply holding Bean_DataAnalysis_Time_DateJson rows in DateJson, on
 * BaseResponse_Talvonia.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.shujufenxi;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.util.List;

public class Response_Data_Analysis_Time extends BaseResponse_Talvonia {

    public List<Bean_DataAnalysis_Time_DateJson> DateJson;

}
