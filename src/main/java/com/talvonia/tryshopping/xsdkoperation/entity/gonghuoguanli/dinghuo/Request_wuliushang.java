/*
 * Holds a company id, the only field added to the base request for this query.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

/**查询物流费用规则请求实体*/
public class Request_wuliushang extends BaseRequest_TokenId_Talvonia {
    public String companyId;
}
