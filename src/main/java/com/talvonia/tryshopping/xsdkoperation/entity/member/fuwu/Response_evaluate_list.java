/*
 * Paged response whose data list holds Bean_evaluate_star entries. Paging fields are inherited.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.member.fuwu;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

import java.util.List;

public class Response_evaluate_list extends BaseResponse_Page_Talvonia{

    public List<Bean_evaluate_star> data;
}
