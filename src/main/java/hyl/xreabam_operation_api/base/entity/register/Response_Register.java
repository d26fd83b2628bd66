package hyl.xreabam_operation_api.base.entity.register;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

/**
 * 成功
 *  {
 *       ecode:0
 *       desc:''
 * }
 *
 * 失败
 * {
 *      desc:"XXX原因"
 *      ecode:-1
 * }
 */
public class Response_Register extends BaseResponse_Talvonia {}
