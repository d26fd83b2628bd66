/*
 * Response that adds the returned list of code/content items to the base response fields.
 */
package hyl.xreabam_operation_api.base.entity.common_list_type;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.util.List;

public class Response_CommonListType extends BaseResponse_Talvonia {
    public List<Bean_CommonListType> DataLine;
}
