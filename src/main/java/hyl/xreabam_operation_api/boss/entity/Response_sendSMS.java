/*
 * Reply type for the send-message call; it adds nothing to BaseResponse_Talvonia.
 */
package hyl.xreabam_operation_api.boss.entity;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

public class Response_sendSMS extends BaseResponse_Talvonia {

}
