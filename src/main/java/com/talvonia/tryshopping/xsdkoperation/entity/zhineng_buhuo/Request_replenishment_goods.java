package com.talvonia.tryshopping.xsdkoperation.entity.zhineng_buhuo;

import com.talvonia.tryshopping.entity.model.FilterBean;

import hyl.xreabam_operation_api.base.entity.BaseRequest_Page_Talvonia;

import java.util.List;

/**
 * Extends the paged base request with an int replenishmentType and a FilterBean searchBeans list.
 * Request_add_smart_replenishment carries the same two fields alongside its goods.
 */
public class Request_replenishment_goods extends BaseRequest_Page_Talvonia {


    /**
     * searchBeans : [{"property":"string","value":"string"}]
     * replenishmentType : 0
     */

    public int replenishmentType;
    public List<FilterBean> searchBeans;
}
