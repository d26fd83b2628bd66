/*
 * Sales data reply with the goods rows in DateJson and one Bean_TotalJson_fx_common in TotalJson.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.shujufenxi;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

import java.util.List;

public class Response_Data_Analysis_Qty extends BaseResponse_Page_Talvonia {

    public List<Bean_DataAnalysis_Qty_DateJson> DateJson;
    public Bean_TotalJson_fx_common TotalJson;
}
