/*
 * Serializable response carrying orderId, orderNo and orderType strings plus a double payAmount,
 * each null or 0.0 until set.
 */
package hyl.xreabam_operation_api.admin_assistant.entity.order;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;

public class Response_submit_order extends BaseResponse_Talvonia implements Serializable {
    public String orderId;
    public String orderNo;
    public String orderType;
    public double payAmount;
}
