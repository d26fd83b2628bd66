/*
 * Paged query for uncleared credit orders, narrowed to one company and one member.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.shexiao_jiesuan;

import hyl.xreabam_operation_api.base.entity.BaseRequest_Page_Talvonia;

public class Request_uncleared_sell_on_credit_list extends BaseRequest_Page_Talvonia {

    //      "companyId": "string",
    //      "memberId": "string"


    public String companyId;
    public String memberId;

}
