/*
 * A paged list request that filters by cost code and type and by a date range, with sort settings
 * and generic filter beans.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.feiyongguanli;

import com.talvonia.tryshopping.entity.model.FilterBean;

import hyl.xreabam_operation_api.base.entity.BaseRequest_Page_Talvonia;

import java.util.List;

public class Request_feiyongguanliList extends BaseRequest_Page_Talvonia {
    public String costCode;
    public List<FilterBean> searchBeans;
    public String orderField;
    public String orderSort;
    /**
     * Both dates are plain strings; nothing here checks their format.
     */
    public String endDate;
    public String beginDate;
    public String costTypeCode;
}
