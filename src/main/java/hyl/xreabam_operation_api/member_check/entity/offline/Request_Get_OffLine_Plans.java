/*
 * Paged request for the plans kept for offline use.
 */
package hyl.xreabam_operation_api.member_check.entity.offline;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_Get_OffLine_Plans extends BaseRequest_TokenId_Talvonia {
    public int pageNo;
    /**
     * Twenty rows per page unless the caller sets another size, and pageNo stays 0 unless set.
     */
    public int pageSize=20; //默认值 20条

}
