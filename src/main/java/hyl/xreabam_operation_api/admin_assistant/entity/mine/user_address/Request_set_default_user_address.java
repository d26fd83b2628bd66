/*
 * Adds one String, addressId, to BaseRequest_TokenId_Talvonia; nothing here checks that it is set.
 */
package hyl.xreabam_operation_api.admin_assistant.entity.mine.user_address;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_set_default_user_address extends BaseRequest_TokenId_Talvonia {
    public String addressId;//默认地址Id
}
