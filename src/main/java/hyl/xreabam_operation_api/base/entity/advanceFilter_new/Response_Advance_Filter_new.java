/*
 * Advanced filter response that adds a DataLine list of filter groups to the inherited code,
 * result and msg fields.
 */
package hyl.xreabam_operation_api.base.entity.advanceFilter_new;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;
import java.util.List;

//高级筛选专用的对象

public class Response_Advance_Filter_new extends BaseResponse_Talvonia implements Serializable {

    public List<Bean_SearchBeans_advancefilter> DataLine;
}
