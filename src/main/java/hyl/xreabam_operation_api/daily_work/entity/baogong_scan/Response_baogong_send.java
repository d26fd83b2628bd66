/*
 * Response with no fields of its own beyond BaseResponse_Talvonia.
 */
package hyl.xreabam_operation_api.daily_work.entity.baogong_scan;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

public class Response_baogong_send extends BaseResponse_Talvonia {
}
