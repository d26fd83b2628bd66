package hyl.xreabam_operation_api.base.entity.bind_new_phone;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

/**
 * Response to the old-phone check that adds a vcode string.
 */
public class Response_check_old_phone extends BaseResponse_Talvonia {

    public String vcode;

}
