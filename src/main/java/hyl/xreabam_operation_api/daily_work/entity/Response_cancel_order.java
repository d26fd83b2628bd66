/*
 * Response type adding no fields to BaseResponse_Talvonia; only inherited members apply.
 */
package hyl.xreabam_operation_api.daily_work.entity;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

public class Response_cancel_order extends BaseResponse_Talvonia {
}
