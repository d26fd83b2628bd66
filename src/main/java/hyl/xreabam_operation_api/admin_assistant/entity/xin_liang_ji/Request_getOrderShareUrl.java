/*
 * Same single order-id shape as the share-detail request, on the TokenId base.
 */
package hyl.xreabam_operation_api.admin_assistant.entity.xin_liang_ji;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_getOrderShareUrl extends BaseRequest_TokenId_Talvonia {

    public String orderId ;//	订单ID	String
}
