package com.talvonia.tryshopping.xsdkoperation.entity.users_gl;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;

//权限中心-集团账号-账号编辑账号
public class Response_UsersGLEdit extends BaseResponse_Talvonia implements Serializable {

}
