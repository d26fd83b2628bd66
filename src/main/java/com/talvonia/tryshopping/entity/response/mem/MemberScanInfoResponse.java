/*
 * Carries the result of a member lookup: a profile with head image, nickname, sex and location,
 * followed by memberId, an isMember string flag and a nested MemberInfoBean. All fields are
 * private and exposed only through getters.
 */
package com.talvonia.tryshopping.entity.response.mem;

import com.talvonia.tryshopping.entity.model.MemberInfoBean;
import com.talvonia.tryshopping.entity.response.common.BaseResponse;

import java.io.Serializable;

/**
 * 获取会员信息
 */
public class MemberScanInfoResponse extends BaseResponse implements Serializable{

    // 微信信息
    private String headImgUrl;
    private String nickName;
    /**
     * Held as an int, while MemberDetailResponse holds sex as a String, so values from the two
     * classes must be converted before they are compared.
     */
    private int sex;
    private String openID;
    private String province;
    private String city;

    // 会员信息
    private String memberId;
    private String isMember;
    private MemberInfoBean memberInfo;

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public int getSex() {
        return sex;
    }

    public String getOpenID() {
        return openID;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getIsMember() {
        return isMember;
    }

    public MemberInfoBean getMemberInfo() {
        return memberInfo;
    }
}
