/*
 * Adds one String, addressId, to BaseRequest_TokenId_Talvonia; it is null until the caller sets
 * it.
 */
package hyl.xreabam_operation_api.admin_assistant.entity.mine.user_address;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_user_select_address extends BaseRequest_TokenId_Talvonia {
    public String addressId;//地址ID
}
