/*
 * Wraps one Order_Detail in the order field, which is null until assigned.
 */
package hyl.xreabam_operation_api.admin_assistant.entity.order;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

public class Response_order_detail extends BaseResponse_Talvonia {
    public Order_Detail order;
}
