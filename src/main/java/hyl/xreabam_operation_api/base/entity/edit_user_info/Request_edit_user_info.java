/*
 * Token-based request carrying the user's new name, sex and head image value.
 */
package hyl.xreabam_operation_api.base.entity.edit_user_info;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_edit_user_info extends BaseRequest_TokenId_Talvonia {
    public String userName;
    public String sex;
    public String headImage;
}
