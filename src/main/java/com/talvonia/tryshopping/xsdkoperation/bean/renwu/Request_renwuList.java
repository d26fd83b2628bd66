/*
 * Paged request for the renwu list. It carries sword and a list of FilterBean entries alongside
 * the paging fields inherited from BaseRequest_Page_Talvonia.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.renwu;

import com.talvonia.tryshopping.entity.model.FilterBean;

import hyl.xreabam_operation_api.base.entity.BaseRequest_Page_Talvonia;

import java.util.List;

public class Request_renwuList extends BaseRequest_Page_Talvonia{

    /**
     * sword :
     * pageSize : 20
     * pageIndex : 1
     */

    public String sword;
    public List<FilterBean> searchBeans;

}
