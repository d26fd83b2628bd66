/*
 * Payment result with the order's id, number and amount; the amount is a double.
 */
package hyl.xreabam_operation_api.admin_assistant.entity.xin_liang_ji;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

public class Response_payForShareOrder extends BaseResponse_Talvonia {

    public String orderId;//id
    public String orderNo;//编码
    public double payAmount;//金额

}
