/*
 * Wraps a single list of Bean_Gifts; gifts is null, not empty, when nothing sets it.
 */
package hyl.xreabam_operation_api.admin_assistant.entity.gouwuche;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;
import java.util.List;

public class Response_GiftsList extends BaseResponse_Talvonia implements Serializable {
    public List<Bean_Gifts> gifts;
}
