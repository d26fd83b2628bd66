package com.talvonia.tryshopping.entity.model;

import com.talvonia.tryshopping.entity.response.mine.ChangeLoginResponse;
import com.talvonia.tryshopping.xsdkoperation.bean.login.Bean_login_guideSet;

import java.io.Serializable;
import java.util.List;

public class LoginBean implements Serializable {

    public String serverAddress;
    public String zuulServerAddress;
    public String tokenId;
    public String userCode;
    public String userName;
    public String userStatus;
    public String companyName;
    public String companyId;
    public String userType;
    public String userTypeName;
    public String groupName;
    public String groupId;
    public String fid;
    public List<ChangeLoginResponse.FunConfigsBean> funConfigs;
    public List<ChangeLoginResponse.FunConfigsBean> funs;
    public List<MenuBean> menus;
    public String brandLogo;
    public Bean_login_guideSet guideSet;
    public int merchantDeposit;

    public String getServerAddress() {
        return serverAddress;
    }

    public String getTokenId() {
        return tokenId;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getUserType() {
        return userType;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getFid() {
        return fid;
    }

    public List<ChangeLoginResponse.FunConfigsBean> getFunConfigs() {
        return funConfigs;
    }

    public List<ChangeLoginResponse.FunConfigsBean> getFuns() {
        return funs;
    }

    public List<MenuBean> getMenus() {
        return menus;
    }
}
