/*
 * Reply to submitting scan records; it adds no fields to the base response.
 */
package hyl.xreabam_operation_api.picker.entity.scan_order_zyxc;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

public class Response_SendScanOrder extends BaseResponse_Talvonia {
}
