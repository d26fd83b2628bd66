/*
 * Holds one row of the group account list returned in Response_UsersGLList.DataLine.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.users_gl;

import java.io.Serializable;

public class Bean_DataLine_userGLLIst implements Serializable {
    public String userName;
    public String userCode;
    /**
     * This is a String here, whereas the detail bean holds isGroupUser as an int.
     */
    public String isGroupUser;
    public String staffCode;
    public String entryTime;
    public String sex;
    public String statusName;
    public String createName;
    public String createDate;
    public String auditDate;
    public String fid;
    public String isBand;//是否绑定商超
}
