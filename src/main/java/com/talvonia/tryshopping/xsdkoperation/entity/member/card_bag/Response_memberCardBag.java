/*
 * Paged reply listing card bag entries as Bean_DataJson_member_cardbag rows in DataLine, with an
 * ErrorCode string beside them.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.member.card_bag;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

import java.util.List;

/**
 * 会员卡包列表接口
 */
public class Response_memberCardBag extends BaseResponse_Page_Talvonia {

    public String ErrorCode;

    public List<Bean_DataJson_member_cardbag> DataLine;
}
