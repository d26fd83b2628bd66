/*
 * Adds no fields to the paged base response it extends.
 */
package hyl.xreabam_operation_api.admin_assistant.entity.xin_liang_ji;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

public class Response_send_msg extends BaseResponse_Page_Talvonia {
}
