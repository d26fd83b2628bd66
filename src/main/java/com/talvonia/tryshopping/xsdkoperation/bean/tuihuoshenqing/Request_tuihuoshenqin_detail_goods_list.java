/*
 * Request adding an id, a sword String and a FilterBean list to BaseRequest_Page_Talvonia;
 * searchBeans stays null unless it is set.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.tuihuoshenqing;

import com.talvonia.tryshopping.entity.model.FilterBean;

import hyl.xreabam_operation_api.base.entity.BaseRequest_Page_Talvonia;

import java.util.List;

public class Request_tuihuoshenqin_detail_goods_list extends BaseRequest_Page_Talvonia {
    public String id;
    public String sword;
    public List<FilterBean> searchBeans;
}
