/*
 * Response adding nothing to BaseResponse_Talvonia; only inherited members apply.
 */
package hyl.xreabam_operation_api.daily_work.entity.jiance;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

public class Response_jiance_send extends BaseResponse_Talvonia {

}
