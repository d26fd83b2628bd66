/*
 * Request for an address list that adds only the isPick string to the inherited request fields.
 */
package hyl.xreabam_operation_api.admin_assistant.entity.mine.user_address;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_user_address_list extends BaseRequest_TokenId_Talvonia {
    public String isPick;//1=自提地址；空或者0=其他地址
}
