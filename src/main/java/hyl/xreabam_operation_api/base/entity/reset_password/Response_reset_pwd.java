package hyl.xreabam_operation_api.base.entity.reset_password;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

/**
 * 成功
 *  {
 *           "ecode": 0,
 *           "desc": "修改成功"
 * }
 *失败
 *{
 *           "desc": "XXX原因",
 *           "ecode": -1
 *}
 */
public class Response_reset_pwd extends BaseResponse_Talvonia {}
