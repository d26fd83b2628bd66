/*
 * Adds one String orderId to BaseRequest_TokenId_Talvonia, which is null until the caller sets it.
 */
package hyl.xreabam_operation_api.admin_assistant.entity.order;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_order_detail extends BaseRequest_TokenId_Talvonia {
    public String orderId;//订单id
}
