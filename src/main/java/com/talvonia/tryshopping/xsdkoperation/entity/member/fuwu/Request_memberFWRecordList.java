/*
 * Paged request that adds only memberId to the inherited paging fields.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.member.fuwu;

import hyl.xreabam_operation_api.base.entity.BaseRequest_Page_Talvonia;

public class Request_memberFWRecordList extends BaseRequest_Page_Talvonia{

    public String memberId;
}
