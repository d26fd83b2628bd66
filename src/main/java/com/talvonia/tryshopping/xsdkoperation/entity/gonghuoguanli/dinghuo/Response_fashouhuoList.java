/*
 * Returns one page of line beans in DataLine plus an ErrorCode string, alongside the paged base
 * response fields.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

import java.util.List;

public class Response_fashouhuoList extends BaseResponse_Page_Talvonia {

    public List<Bean_DataLine_fashouhuolist> DataLine;
    public String ErrorCode;
}
