/*
 * Request for the problem list, filtered by the type string.
 */
package hyl.xreabam_operation_api.member_check.entity.get_problems;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_Get_Problems extends BaseRequest_TokenId_Talvonia{

    public String type;
}
