/*
 * Response for a page of group accounts, with the rows in DataLine and an ErrorCode string.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.users_gl;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

import java.io.Serializable;
import java.util.List;

//权限中心-集团账号列表
public class Response_UsersGLList extends BaseResponse_Page_Talvonia implements Serializable {
   
        public String ErrorCode;
        public List<Bean_DataLine_userGLLIst> DataLine;
       
}
