/*
 * Holds the logged-in user's profile, company, group, session token and last login position. All
 * of these are public string fields, and each has a getter except userTypeName.
 */
package com.talvonia.tryshopping.entity.response.common;

/**
 * 获取用户信息http协议接口返回类
 */

public class LoginInfoResponse extends BaseResponse {
    public String coursePath;

    public String serverAddress;
    /**
     * Compare this as text, such as "1", since it is a string and not an int.
     */
    public String userStatus;  //用户状态（1,启用 2不允许登录 3不允许操作）

    public String companyName;
    public String userType;
    public String userCode;
    public String userName;
    public String groupId;
    public String companyId;
    /**
     * A count held as a string; parse it before doing arithmetic.
     */
    public String companyQty;
    public String headImage;
    /**
     * Image height and width arrive as text, so parse them before using them as sizes.
     */
    public String himgHeigh;
    public String himgWidth;
    public String tokenId;
    public String groupName;
    /**
     * The only field without a getter; read it directly.
     */
    public String userTypeName;
    public String sex;
    public String headImageUrl;
    /**
     * Both coordinates are strings, so parse them, for example with Double.parseDouble, before
     * computing with them, and expect null when unset.
     */
    public String longitude; //上次登录经度
    public String latitude;  //上次登录纬度


    public String getCoursePath() {
        return coursePath;
    }

    public String getServerAddress() {
        return serverAddress;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getUserType() {
        return userType;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getUserName() {
        return userName;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyQty() {
        return companyQty;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getHimgHeigh() {
        return himgHeigh;
    }

    public String getHimgWidth() {
        return himgWidth;
    }

    public String getTokenId() {
        return tokenId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getSex() {
        return sex;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }
}
