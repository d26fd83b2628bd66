package hyl.xreabam_operation_api.base.entity.bind_new_phone;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

/**
 * Response that adds no fields of its own to the base response.
 */
public class Response_bind_new_phone extends BaseResponse_Talvonia{

}
