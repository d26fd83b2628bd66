/*
 * Request for one group account's detail, selected by fId.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.users_gl;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

//权限中心-集团账号-账号详情json
public class Request_UsersGLDetail extends BaseRequest_TokenId_Talvonia {

    /**
     * Spelled fId, while the detail and list beans use fid.
     */
    public String fId;// 明细id (必填)
}
