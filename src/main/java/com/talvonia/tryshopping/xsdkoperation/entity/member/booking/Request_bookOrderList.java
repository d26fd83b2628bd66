/*
 * Paged request for booking order lists, narrowed by filter beans, a member id and a fuzzy search
 * word.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.member.booking;

import com.talvonia.tryshopping.entity.model.FilterBean;

import hyl.xreabam_operation_api.base.entity.BaseRequest_Page_Talvonia;

import java.util.List;

/**
 * 获取飞嘀库单据列表
 */
public class Request_bookOrderList extends BaseRequest_Page_Talvonia {

    public List<FilterBean> searchBeans;//筛选条件

    public String memberId;

    public String sword;//模糊查询字段


}
