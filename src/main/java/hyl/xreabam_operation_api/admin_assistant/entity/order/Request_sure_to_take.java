/*
 * Same shape as Request_cancel_order: an orderId and a remark string added to the base request.
 */
package hyl.xreabam_operation_api.admin_assistant.entity.order;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_sure_to_take extends BaseRequest_TokenId_Talvonia {
    public String orderId;//订单id
    public String remark;//操作说明
}
