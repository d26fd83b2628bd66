/*
 * Two version numbers for the offline data; each stays 0 if the reply leaves it out.
 */
package hyl.xreabam_operation_api.member_check.entity.offline;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

public class Response_Get_OffLine_Problems_Plans_version extends BaseResponse_Talvonia {
    public int qVersion;
    public int rVersion;
}
