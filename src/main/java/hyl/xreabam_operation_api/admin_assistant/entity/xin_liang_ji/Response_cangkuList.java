/*
 * Holds a DataLine list of Bean_cangku entries on the non-paged base response.
 */
package hyl.xreabam_operation_api.admin_assistant.entity.xin_liang_ji;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.util.List;

public class Response_cangkuList extends BaseResponse_Talvonia {
    public List<Bean_cangku> DataLine;
}
