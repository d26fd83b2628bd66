/*
 * Request naming a couponId and an int memberType, with one Bean_MemberIdsMap_send_yhq per member,
 * each starting at quantity 1.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.youhuiquan;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

import java.util.List;

public class Request_send_youhuiquan extends BaseRequest_TokenId_Talvonia {
    public String couponId;
    public int memberType;
    public List<Bean_MemberIdsMap_send_yhq> memberIdsMap;
}
