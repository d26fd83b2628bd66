/*
 * Adds nothing to BaseResponse_Talvonia; callers read only inherited fields.
 */
package hyl.xreabam_operation_api.admin_assistant.entity.order;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

public class Response_cancel_order extends BaseResponse_Talvonia {
}
