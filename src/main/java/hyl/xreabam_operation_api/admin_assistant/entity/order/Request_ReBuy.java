/*
 * Adds only a String orderId to the fields inherited from BaseRequest_TokenId_Talvonia.
 */
package hyl.xreabam_operation_api.admin_assistant.entity.order;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_ReBuy extends BaseRequest_TokenId_Talvonia {
    public String orderId;//订单id

}
