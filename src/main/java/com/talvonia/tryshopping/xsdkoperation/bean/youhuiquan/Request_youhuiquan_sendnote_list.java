/*
 * Page request that adds a couponId String and a FilterBean list, searchBeans, to
 * BaseRequest_Page_Talvonia; when unset, the list is null.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.youhuiquan;

import com.talvonia.tryshopping.entity.model.FilterBean;

import hyl.xreabam_operation_api.base.entity.BaseRequest_Page_Talvonia;

import java.util.List;

public class Request_youhuiquan_sendnote_list extends BaseRequest_Page_Talvonia {
    public String couponId;
    public List<FilterBean> searchBeans;
}
