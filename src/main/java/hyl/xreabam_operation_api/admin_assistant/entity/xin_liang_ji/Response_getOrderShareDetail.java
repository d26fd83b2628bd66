/*
 * Wraps one Bean_Order_getOrderShareDetail, which itself nests a list of order item rows.
 */
package hyl.xreabam_operation_api.admin_assistant.entity.xin_liang_ji;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

public class Response_getOrderShareDetail extends BaseResponse_Talvonia {

    /**
     * order : 订单详情
     */

    public Bean_Order_getOrderShareDetail order;
}
