/*
 * Request for a page of group accounts, filtered by a keyword and by a list of FilterBean
 * conditions.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.users_gl;

import com.talvonia.tryshopping.entity.model.FilterBean;

import hyl.xreabam_operation_api.base.entity.BaseRequest_Page_Talvonia;

import java.util.List;

//权限中心-集团账号列表json
public class Request_UsersGLList extends BaseRequest_Page_Talvonia {

    /*  关键字 仅适用于登陆账号,姓名,手机号
     */
    public String sword;

    public List<FilterBean> searchBeans;

}
