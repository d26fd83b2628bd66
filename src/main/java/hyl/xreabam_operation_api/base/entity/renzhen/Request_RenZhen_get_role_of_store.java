/*
 * Requests the roles of one store, named by scId, on top of the inherited request fields.
 */
package hyl.xreabam_operation_api.base.entity.renzhen;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_RenZhen_get_role_of_store extends BaseRequest_TokenId_Talvonia {
    public String scId;//商城id
}
