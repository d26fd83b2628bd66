/*
 * Serializable response whose Data field holds the Bean_zijin_mx rows; it is null until assigned,
 * not an empty list.
 */
package hyl.xreabam_operation_api.admin_assistant.entity.mine;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;
import java.util.List;

public class Response_zijin_mx extends BaseResponse_Talvonia implements Serializable{

    public List<Bean_zijin_mx> Data;
}
