/*
 * Problem list reply, which holds problems grouped under type names.
 */
package hyl.xreabam_operation_api.member_check.entity.get_problems;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.util.List;

public class Response_Get_Problems extends BaseResponse_Talvonia{


    public List<Bean_ProblemsList> questionList;
}
