/*
 * Paged search response whose DataLine holds one MemberItemBean per matched entry, on top of the
 * inherited paging base.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.member.member_search;

import com.talvonia.tryshopping.entity.model.MemberItemBean;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

import java.util.List;

public class Response_member_search extends BaseResponse_Page_Talvonia {

    public List<MemberItemBean> DataLine;

}
