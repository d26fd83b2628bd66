/*
 * Serializable response wrapping a single UserInfo_Bean, which stays null until something assigns
 * it.
 */
package hyl.xreabam_operation_api.admin_assistant.entity.mine;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;

public class Response_user_info extends BaseResponse_Talvonia implements Serializable{

    public UserInfo_Bean userInfo;
}
