/*
 * Request for the version numbers of the offline data, with no fields beyond the base request.
 */
package hyl.xreabam_operation_api.member_check.entity.offline;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_Get_OffLine_Problems_Plans_version extends BaseRequest_TokenId_Talvonia {
    //    暂无额外的参数
}
