/*
 * Holds one authorization entry of a group account's detail as string fields.
 * Response_UsersGLDetail carries a list of these in AuthenJson.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.users_gl;

import java.io.Serializable;

public class Bean_AuthenJson_userGLDetail implements Serializable {
    public String userType;
    public String userTypeName;
    public String companyID;
    public String companyName;
    public String companyCode;
    public String status;
    public String statusName;
    public String isActive;
    public String scId;
}
