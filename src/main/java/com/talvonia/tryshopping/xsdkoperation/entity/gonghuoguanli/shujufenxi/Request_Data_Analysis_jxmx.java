/*
 * Paged request for one year and month, rule, user and company, plus sorting.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.shujufenxi;

import hyl.xreabam_operation_api.base.entity.BaseRequest_Page_Talvonia;

/**
 * 绩效明细
 */
public class Request_Data_Analysis_jxmx extends BaseRequest_Page_Talvonia {
    /**
     * As ints, year and month default to 0 if left unset.
     */
    public int year;
    public int month;
    public String ruleId;
    public String userId;
    public String orderSort;
    public String orderField;

    public String companyId;
}
