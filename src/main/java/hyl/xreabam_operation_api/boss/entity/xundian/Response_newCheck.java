/*
 * Reply to a check submission; it adds nothing to BaseResponse_Talvonia.
 */
package hyl.xreabam_operation_api.boss.entity.xundian;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

public class Response_newCheck extends BaseResponse_Talvonia {

}
