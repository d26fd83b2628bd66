/*
 * Response to the password update; it adds nothing beyond the inherited response fields.
 */
package hyl.xreabam_operation_api.base.entity.reset_password;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

public class Response_update_pwd extends BaseResponse_Talvonia {
    /***
     * 成功
     * {
     *     ecode:0
     *     desc:"修改成功"
     * }
     */
}
