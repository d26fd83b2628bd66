/*
 * One page of offline plans, decoded straight into the greenDAO bean OfflinePlan, along with the
 * page number to request next.
 */
package hyl.xreabam_operation_api.member_check.entity.offline;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

import java.util.List;

import member_check.greendao.bean.OfflinePlan;

public class Response_Get_OffLine_Plans extends BaseResponse_Page_Talvonia {

    public int nextPageNo;
    public List<OfflinePlan> DataLine;
}
