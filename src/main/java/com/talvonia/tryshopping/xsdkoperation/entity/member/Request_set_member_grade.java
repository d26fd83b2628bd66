/*
 * Token-carrying request that assigns a grade, by its id, to the member with the given id.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.member;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_set_member_grade extends  BaseRequest_TokenId_Talvonia {

    public String gradeId;//会员级别id

    public String memberId;//会员ID

}
