/*
 * Request identifying a single order by its string id, on the TokenId base.
 */
package hyl.xreabam_operation_api.admin_assistant.entity.xin_liang_ji;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_getOrderShareDetail extends BaseRequest_TokenId_Talvonia {
    public String orderId ;//	订单ID	String
}
