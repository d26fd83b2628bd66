/*
 * Paged response whose DataLine field holds the member entries for the requested page.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.member;

import com.talvonia.tryshopping.entity.model.MemberItemBean;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

import java.util.List;

public class Response_member_list extends BaseResponse_Page_Talvonia {

    public List<MemberItemBean> DataLine;

}
