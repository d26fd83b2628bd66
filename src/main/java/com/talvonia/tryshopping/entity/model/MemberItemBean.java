package com.talvonia.tryshopping.entity.model;

import java.io.Serializable;
import java.util.List;

public class MemberItemBean implements Serializable {

    public String memberName;
    public String cardNo;
    public double integral;
    public String memberId;
    public String phone;
    public String userName;
    public String sex;
    public String address;
    public String consigneeAddr;
    public String consigneeName;
    public String consigneePhone;
    public String gradeName;
    public String headImage;
    public List<Labels> tags;
    public boolean userSelect;
    public String staffName;
    public String grade;
    public String idCardQrCode;
    public String addressId;
    public String staffId;

    public MemberItemBean() {
    }

    public MemberItemBean(String memberId, String memberName) {
        this.memberId = memberId;
        this.memberName = memberName;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public double getIntegral() {
        return integral;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getConsigneeAddr() {
        return consigneeAddr;
    }

    public void setConsigneeAddr(String consigneeAddr) {
        this.consigneeAddr = consigneeAddr;
    }

    public String getConsigneeName() {
        return consigneeName;
    }

    public void setConsigneeName(String consigneeName) {
        this.consigneeName = consigneeName;
    }

    public String getConsigneePhone() {
        return consigneePhone;
    }

    public void setConsigneePhone(String consigneePhone) {
        this.consigneePhone = consigneePhone;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public String getHeadImage() {
        return headImage;
    }

    public List<Labels> getTags() {
        return tags;
    }
}
