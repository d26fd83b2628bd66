/*
 * Reply to device registration, with no fields beyond the shared result code and message.
 */
package hyl.xreabam_operation_api.member_check.entity.device_info;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

public class Response_Device_Info extends BaseResponse_Talvonia{
}
