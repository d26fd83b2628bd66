/*
 * Adds an items list of Bean_memberFW_OrderItem to BaseResponse_Talvonia, each line carrying its
 * own nested bmItems list.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.member.fuwu;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;
import java.util.List;

public class Response_memberFWBomList extends BaseResponse_Talvonia implements Serializable {
    public List<Bean_memberFW_OrderItem> items;
}
