/*
 * Requests the store list, adding only a phone field to the fields inherited from the token
 * request base.
 */
package hyl.xreabam_operation_api.base.entity.renzhen;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_RenZhen_get_store_list extends BaseRequest_TokenId_Talvonia {
    /**
     * 电话
     */
    public String phone;


}
