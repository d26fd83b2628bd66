/*
 * Holds a member's full profile as a mutable data object: identity and contact strings, grade and
 * card data, counts such as coupons, bookings and addresses, money totals as doubles, and lists of
 * tags, babies and mall cards. Fields are public, so the getters and the two setters use the same
 * storage as direct access. It implements Serializable without declaring a serialVersionUID, so
 * the JVM derives one from the class shape, and adding, removing or retyping a field makes
 * instances serialized earlier fail to deserialize.
 */
package com.talvonia.tryshopping.entity.response.mem;

import com.talvonia.tryshopping.entity.model.Labels;
import com.talvonia.tryshopping.entity.model.member.BabyInfoBean;
import com.talvonia.tryshopping.entity.model.member.Bean_mallCardList;
import com.talvonia.tryshopping.entity.response.common.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 新增获取会员详细信息
 */
public class MemberDetailResponse extends BaseResponse implements Serializable{

    public double getServiceAmount() {
        return serviceAmount;
    }

    public double getShoppingAmount() {
        return shoppingAmount;
    }

    public String getBirthDate() {
        return birthDate;
    }

    /**
     * One of only two setters, the other being setRemark; every other field is changed by
     * assigning the public field directly, which has the same effect.
     */
    public void setActQty(int actQty) {
        this.actQty = actQty;
    }

    public int getBookingQty() {
        return bookingQty;
    }

    public String getStaffName() {
        return staffName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    public int getAddrQty() {
        return addrQty;
    }

    public int getTagQty() {
        return tagQty;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getUserName() {
        return userName;
    }


    public String getPhone() {
        return phone;
    }

    public String getSex() {
        return sex;
    }

    public String getGradeName() {
        return gradeName;
    }

    public String getAddress() {
        return address;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getMemo() {
        return memo;
    }

    public String getOpenId() {
        return openId;
    }

    public List<Labels> getTags() {
        return tags;
    }

    public List<BabyInfoBean> getBabys() {
        return babys;
    }

    public String getDueDate() {
        return dueDate;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getIsTrades() {
        return isTrades;
    }

    public String getCreateName() {
        return createName;
    }

    public String getNickName() {
        return nickName;
    }

    public String getGrade() {
        return grade;
    }

    public double getIntegral() {
        return integral;
    }

    public String getConsigneeAddr() {
        return consigneeAddr;
    }

    public String getConsigneeName() {
        return consigneeName;
    }

    public String getConsigneePhone() {
        return consigneePhone;
    }

    public String getHeadImage() {
        return headImage;
    }

    public double getTradeMoney() {
        return tradeMoney;
    }

    public String getCardNo() {
        return cardNo;
    }

    public int getCouponQty() {
        return couponQty;
    }

    public int getActQty() {
        return actQty;
    }

    public double getCardMoney() {
        return cardMoney;
    }

    public int getBodyCheckQty() {
        return bodyCheckQty;
    }

    public int actQty;
    public int addrQty;
    public String address;
    /**
     * Nothing here keeps tags, tagNames and tagQty in step; each is stored as given, so tagQty
     * need not equal either list's size. When an instance is serialized, every non-null list and
     * its elements are written, so element classes must be Serializable or writeObject throws
     * NotSerializableException.
     */
    public List<Labels> tags;
    public List<String> tagNames;
    public List<BabyInfoBean> babys;
    /**
     * Dates are kept as strings and never parsed here, so their format is whatever was assigned,
     * and an empty or null value is passed on unchecked.
     */
    public String authenticationDate;
    public int bodyCheckQty;
    public String phone;
    public int bookingQty;
    public int babyNum;
    public int couponQty;
    public int consumeCount;
    public int tagQty;
    public String openId;
    public int cardNum;
    public String memo;
    public String remark;
    public String sex;
    public String consigneeAddr;
    public String cityName;
    public double cardMoney;
    public int countMemberServiceBuy;
    public String companyName;
    public String createName;
    public double debtAmount;
    public int depositOrderQuantity;
    public String consigneeName;
    public String staffName;
    public String headImage;
    public String gradeName;
    public String regionName;
    public int isMemberShipSet;
    public String nickName;
    /**
     * Service and shopping amounts are each split into total, recharge, gift and stay-back values
     * held as separate doubles. Nothing here derives one from the others, and adding doubles can
     * show binary rounding, for example 0.1 + 0.2 giving 0.30000000000000004.
     */
    public double serviceAmount;
    public double serviceRechargeAmount;
    public double serviceGiftAmount;
    public double shoppingAmount;
    public double shoppingRechargeAmount;
    public double shoppingGiftAmount;
    public double serviceStayBack;
    public double shoppingStayBack;

    public int unConsumeDays;

    public String provinceName;

    public String isTrades;
    public String consigneePhone;
    public String grade;
    public double integral;
    public String birthDate;
    public double tradeMoney;
    public String dueDate;
    public String cardNo;
    public String memberId;
    public String userName;

    public int memberBenefitDays;

    /**
     * Has no getter, so it is read through the public field. Like the other lists it stays null
     * unless assigned, so callers should check it before iterating.
     */
    public List<Bean_mallCardList> mallCardList;
}
