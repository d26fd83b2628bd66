/*
 * Serializable price for one member type on one sku of an item, identified by skuid, itemId and
 * memberTypeCode. Unlike the other goods classes, its fields are private and reachable only
 * through the accessors. No code in these classes copies unitPrice into GoodsBean.memberPrice.
 */
package com.talvonia.tryshopping.entity.model.goods;

import java.io.Serializable;

public class MemberPriceBean implements Serializable {
    public String getSkuid() {
        return skuid;
    }

    public void setSkuid(String skuid) {
        this.skuid = skuid;
    }

    private String skuid;

    public String getMemberTypeName() {
        return memberTypeName;
    }

    public void setMemberTypeName(String memberTypeName) {
        this.memberTypeName = memberTypeName;
    }

    public String getMemberTypeCode() {
        return memberTypeCode;
    }

    public void setMemberTypeCode(String memberTypeCode) {
        this.memberTypeCode = memberTypeCode;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(double unitPrice) {
        this.unitPrice = unitPrice;
    }

    /**
     * Defaults to 0.0 when never set, which cannot be told apart from a real price of zero.
     */
    private double unitPrice;//每个规格会员对应的价格
    private String memberTypeCode;//每个规格会员code
    private String memberTypeName;//每个规格会员类型

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }


    private String itemId;


}
