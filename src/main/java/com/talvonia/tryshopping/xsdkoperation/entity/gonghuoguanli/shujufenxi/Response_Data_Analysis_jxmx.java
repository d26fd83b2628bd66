/*
 * Detail reply holding Bean_DataLine_jxmx rows and an ErrorCode string.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.shujufenxi;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

import java.util.List;

/**
 * 绩效明细
 */
public class Response_Data_Analysis_jxmx extends BaseResponse_Page_Talvonia {

    public String ErrorCode;
    /**
     * Named DataLine here, where many sibling replies use DateJson.
     */
    public List<Bean_DataLine_jxmx> DataLine;
}
