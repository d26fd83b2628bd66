/*
 * Returns one page of order list entries in DataLine, with paging data from the base response.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

import java.util.List;

public class Response_dinghuoList extends BaseResponse_Page_Talvonia {
    public List<Bean_dinghuoList> DataLine;
}
