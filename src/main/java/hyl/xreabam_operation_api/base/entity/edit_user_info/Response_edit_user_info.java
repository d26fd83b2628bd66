/*
 * Response to the user-info edit, adding no fields to the base response.
 */
package hyl.xreabam_operation_api.base.entity.edit_user_info;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

public class Response_edit_user_info extends BaseResponse_Talvonia {
}
