/*
 * Declares no fields, so only BaseResponse_Talvonia's content comes back.
 */
package hyl.xreabam_operation_api.admin_assistant.entity.mine.user_address;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

public class Response_edit_user_address extends BaseResponse_Talvonia {
}
