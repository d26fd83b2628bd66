/*
 * Token-bearing request that records an acceptance decision on an outbound order, with the order
 * id, the result and a remark.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.chuku;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_chuku_shouli extends BaseRequest_TokenId_Talvonia {
    public String whsOutId;//	出库单ID	STRING(50)
    /**
     * The result is sent as a string, not as an int.
     */
    public String status;//	受理结果	STRING(50)
    public String acceptRemark;//	受理备注	STRING(500)
}
