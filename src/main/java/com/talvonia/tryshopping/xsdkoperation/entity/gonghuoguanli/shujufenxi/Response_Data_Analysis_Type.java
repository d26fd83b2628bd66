/*
 * Same shape as Response_Data_Analysis_Qty, a DateJson row list plus TotalJson, but with
 * Bean_DataAnalysis_Type_DateJson rows.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.shujufenxi;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

import java.util.List;

public class Response_Data_Analysis_Type extends BaseResponse_Page_Talvonia {

    public List<Bean_DataAnalysis_Type_DateJson> DateJson;
    public Bean_TotalJson_fx_common TotalJson;
}
