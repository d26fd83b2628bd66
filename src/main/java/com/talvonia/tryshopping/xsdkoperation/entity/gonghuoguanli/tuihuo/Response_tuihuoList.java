/*
 * One page of return-list rows, adding the DataLine list to the paging fields of
 * BaseResponse_Page_Talvonia.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.tuihuo;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

import java.util.List;

public class Response_tuihuoList extends BaseResponse_Page_Talvonia {

    /**
     * The field keeps its capital D, unlike most fields in these beans.
     */
    public List<Bean_tuihuoList> DataLine;
}
