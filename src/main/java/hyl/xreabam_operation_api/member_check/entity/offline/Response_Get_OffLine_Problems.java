/*
 * Offline problem catalogue: a list of problem categories, each holding its grouped questions.
 */
package hyl.xreabam_operation_api.member_check.entity.offline;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.util.List;

public class Response_Get_OffLine_Problems extends BaseResponse_Talvonia {

    public List<Bean_OffLine_Problems_qTypeList> qTypeList;
}
