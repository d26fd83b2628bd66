/*
 * Token-carrying request that adds babies, sending each one as a record in the dataJson list.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.member.bb;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

import java.util.List;

/**
 * 新增宝宝（新增身体档案或约过飞嘀后发此获取新增宝宝或体检后新增宝宝）
 */
public class Request_member_bb extends BaseRequest_TokenId_Talvonia {


    public List<Bean_DataJson_member_bb> dataJson;


}
