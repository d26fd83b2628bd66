/*
 * Paged list of assembly documents. The class nests itself in data, so the page fields and content
 * exist both at the top level and one level down under data.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.unpack_assemble;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

import java.util.List;

public class Response_good_assemble_list extends BaseResponse_Page_Talvonia {
    public int pageCount;
    public int pageIndex;
    public int pageSize;
    public int totalCount;
    public List<Bean_good_unpack_assemble> content;
    public Response_good_assemble_list data;
}
