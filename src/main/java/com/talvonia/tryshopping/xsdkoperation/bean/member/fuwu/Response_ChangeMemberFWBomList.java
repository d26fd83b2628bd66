/*
 * Adds only a data field to BaseResponse_Talvonia, holding one BeanChangeBomListData page, and is
 * serializable.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.member.fuwu;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;

public class Response_ChangeMemberFWBomList extends BaseResponse_Talvonia implements Serializable {
    public BeanChangeBomListData data;
}
