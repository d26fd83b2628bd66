/*
 * Paged request carrying a source type, an int type code and the BeanOrderItem list to look up.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.member.fuwu;

import hyl.xreabam_operation_api.base.entity.BaseRequest_Page_Talvonia;

import java.util.List;

public class Request_memberFWBomList extends BaseRequest_Page_Talvonia {
    public String sourceType;
    public int typeCode;
    public List<BeanOrderItem> items;
}
