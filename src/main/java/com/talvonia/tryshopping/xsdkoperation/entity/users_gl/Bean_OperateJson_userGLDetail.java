/*
 * Holds one operation entry of a group account's detail, listed in
 * Response_UsersGLDetail.OperateJson.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.users_gl;

import java.io.Serializable;

//JSON对象
public class Bean_OperateJson_userGLDetail implements Serializable {
    public int status;
    public String statusName;
    public String sdId;
    public String companyCode;
    public String companyName;
}
