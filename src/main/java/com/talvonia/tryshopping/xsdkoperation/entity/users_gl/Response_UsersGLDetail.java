/*
 * Response for a group account's detail: one DataLine record plus lists of authorization and
 * operation entries.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.users_gl;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;
import java.util.List;

//权限中心-集团账号-账号详情json
public class Response_UsersGLDetail extends BaseResponse_Talvonia implements Serializable {
    public String ErrorCode;
    public Bean_DataLine_userGLDetail DataLine;
    /**
     * Both lists stay null until assigned, so check them before iterating.
     */
    public List<Bean_AuthenJson_userGLDetail> AuthenJson;
    public List<Bean_OperateJson_userGLDetail> OperateJson;


}
