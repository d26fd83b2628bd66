/*
 * Advanced filter response whose DataLine list holds AdvanceFilterDataLine groups, alongside the
 * inherited code, result and msg fields.
 */
package hyl.xreabam_operation_api.base.entity.advance_filter;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;
import java.util.List;

//高级筛选专用的对象

public class Response_Advance_Filter extends BaseResponse_Talvonia implements Serializable  {

    public List<AdvanceFilterDataLine> DataLine;

}
