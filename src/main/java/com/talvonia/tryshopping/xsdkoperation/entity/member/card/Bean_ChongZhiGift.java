/*
 * Holds one gift line from a franchisee gift list, with prices, stock flags, image data and a few
 * counters filled in on the client. Two gifts are equal when both specId and itemId match, so
 * hash-based sets and maps treat the same spec of the same item as one gift whatever its quantity
 * or price.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.member.card;

import java.util.Objects;

/**
 * 加盟商赠品列表 Bean
 */
public class Bean_ChongZhiGift {

    public String itemName;
    public String title;//标题
    public String specName;//规格
    public double costPrice;
    public double salePrice;
    public double dealPrice;
    public int isStock;
    public int isNegativeStock;
    public int itemCount;

    public String pid;//赠品的 itemId
    public String itemId;
    public String itemType;//01:商品  0005：套餐
    public String specId;
    public String itemCode;
    public String tagName;
    public String skuBarcode;
    public String isAvailable;
    public String isCurrent;
    public String imageUrl;
    public String imageUrlFull;
    public String imageWidth;
    public String imageHeight;

    public int quantity;//这三个 参数是自己添加的
    public int xSelectCount;
    public double orderTotalAmount;

    //以下字段主要是套餐商品才有
    public int specType;//规格类型：0.非统一1.统一
    public int invQty;//商品库存
    public int specInv;//规格库存
    public int giftMustQty;//必选下线赠品建议购买数量

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Bean_ChongZhiGift that = (Bean_ChongZhiGift) o;
        // Either id may be null, and Objects.equals counts two nulls as equal, so two beans with
        // null specId and itemId compare equal.
        return Objects.equals(specId, that.specId) &&
                Objects.equals(itemId, that.itemId);
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals so equal gifts share a hash.
        return Objects.hash(specId, itemId);
    }
}
