/*
 * Reply listing Bean_DateJson_YJ rows in DateJson, with an ErrorCode string beside the base
 * fields.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.shujufenxi;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

import java.util.List;

public class Response_Data_Analysis_YJ extends BaseResponse_Page_Talvonia {
    public String ErrorCode;

    public List<Bean_DateJson_YJ> DateJson;
}
