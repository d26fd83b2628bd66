/*
 * Paged response listing department tree nodes, each of which may hold its own children.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.chuku;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

import java.util.List;

public class Response_chuku_bumenList extends BaseResponse_Page_Talvonia {
    public List<Bean_chuku_bumenList> DataLine;
}
