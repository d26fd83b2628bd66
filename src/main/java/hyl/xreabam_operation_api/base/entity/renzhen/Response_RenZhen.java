/*
 * Response to the RenZhen request; it adds no fields, so its result is read only from the
 * inherited response members.
 */
package hyl.xreabam_operation_api.base.entity.renzhen;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

public class Response_RenZhen extends BaseResponse_Talvonia {
    /**
     * 成功
     *  {
     *           "ecode": 0,
     *           "desc": "",
     *           "data": ""
     *   }
     */
}
