/*
 * Holds the main record of a group account's detail, carried as DataLine in
 * Response_UsersGLDetail. Most fields are strings, while isBrand, isGroupUser, isGroupActive and
 * version are int codes that stay 0 when unset.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.users_gl;

import java.io.Serializable;

public class Bean_DataLine_userGLDetail implements Serializable {
    public String fid;
    public String userName;
    public String userCode;
    public String isGroupActiveName;
    /**
     * Text counterpart of the int isGroupActive code below. The two are separate fields, and
     * nothing here keeps them in step.
     */
    public String headImage;
    public String staffCode;
    public String entryTime;
    public String sex;
    public String userId;
    public String onBoardDate;
    public String groupId;
    public String companyId;
    public String storeCode;
    public String storeName;
    public String region;
    public String province;
    public String city;
    public String address;
    public String brandCode;
    public String brandName;
    public String createId;
    public String createName;
    public String idCard;
    public String statusName;
    public String userType;
    public String remark;
    public String userAudit;
    public String createDate;
    public String userTypeName;
    public String auditName;
    public String auditDate;

    /** 0 不是品牌， 1 是品牌*/
    public int isBrand; //品牌或商超
    /** 0 普通账号，1 集团账号*/
    public int isGroupUser;
    /** 0 申请，1 启用，2 禁用，3 删除*/
    public int isGroupActive;
    public String headImageUrl;
    /** 版本号 */
    public int version;

}
