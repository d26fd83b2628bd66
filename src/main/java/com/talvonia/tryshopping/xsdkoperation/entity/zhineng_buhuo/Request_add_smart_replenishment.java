/*
 * Extends BaseRequest_TokenId_Talvonia with header fields for one replenishment entry and two
 * lists: the chosen goods and the FilterBean filters.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.zhineng_buhuo;

import com.talvonia.tryshopping.entity.model.FilterBean;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

import java.io.Serializable;
import java.util.List;

public class Request_add_smart_replenishment extends BaseRequest_TokenId_Talvonia implements Serializable {

    public String ntypeCode;
    public String ntypeName;
    public String pickingWarehouseWhsId;
    public String programName;
    public int proposalToGenerateOrder;
    public String remark;
    public int replenishmentType;
    /**
     * This is the same good bean that Response_replenishment_goods returns in its list, so queried
     * rows can be sent back here.
     */
    public List<Bean_replenishment_good> items;
    public List<FilterBean> searchBeans;
}
