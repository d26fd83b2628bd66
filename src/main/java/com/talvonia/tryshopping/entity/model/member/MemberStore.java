/*
 * Serializable option record holding face and sale values along with gift, promotion, instalment
 * and other-amount details, with getters and setters for only some of its fields. Identity rests
 * on coId alone: equals and hashCode compare and hash only that field. Two instances with the same
 * coId but different prices therefore count as one entry in sets or as one map key.
 */
package com.talvonia.tryshopping.entity.model.member;

import java.io.Serializable;

public class MemberStore implements Serializable {
    public String remark;
    public String coId;
    public double faceValue;
    public double saleValue;
    /**
     * isUserSelect has no accessor, so callers read and write the public field directly.
     */
    public boolean isUserSelect;
    public int giveCount;//赠送数量
    public String giveItemId;//赠送成品编号
    public String giveItemMsg;//赠送描述
    public double promotionPrice;//促销价格
    public int isPromotion;//是否促销
    public String promotionBeginTime;//促销开始时间
    public String promotionEndTime;//促销结束时间
    public int isActivities;//是否参与活动
    public String giveMsgList;
    public int isGive;
    public int giftCount;//赠送数量
    public int coupon;//是否展示优惠
    public int nper;//期
    public int wayType;//分期类型
    public double qitaJinE;//其他金额
    public String qitaName;//其他名称
    public double qitaJinEMin;//其他金额最小值
    public double qitaJinEMax;//其他金额最大值

    //是否赠送商品
    public int getIsGive() {
        return isGive;
    }

    //是否赠送商品
    public void setIsGive(int isGive) {
        this.isGive = isGive;
    }

    //赠送成品编号
    public String getGiveItemId() {
        return giveItemId;
    }

    //赠送成品编号
    public void setGiveItemId(String giveItemId) {
        this.giveItemId = giveItemId;
    }

    //赠送描述
    public String getGiveItemMsg() {
        return giveItemMsg;
    }

    //赠送描述
    public void setGiveItemMsg(String giveItemMsg) {
        this.giveItemMsg = giveItemMsg;
    }

    public int getGiveCount() {
        return giveCount;
    }

    public void setGiveCount(int giveCount) {
        this.giveCount = giveCount;
    }

    public String getCoId() {
        return coId;
    }

    public void setCoId(String coId) {
        this.coId = coId;
    }

    public double getSaleValue() {
        return saleValue;
    }

    public void setSaleValue(double saleValue) {
        this.saleValue = saleValue;
    }

    public double getFaceValue() {
        return faceValue;
    }

    public void setFaceValue(double faceValue) {
        this.faceValue = faceValue;
    }

    /**
     * Two instances are equal when their coId values are both null or are equal strings, and every
     * other field is ignored. A subclass instance never equals a MemberStore, because getClass
     * must match exactly.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        MemberStore that = (MemberStore) o;

        return coId != null ? coId.equals(that.coId) : that.coId == null;

    }

    /**
     * Hashes only coId, with null mapping to 0, which keeps it consistent with equals.
     */
    @Override
    public int hashCode() {
        return coId != null ? coId.hashCode() : 0;
    }
}
