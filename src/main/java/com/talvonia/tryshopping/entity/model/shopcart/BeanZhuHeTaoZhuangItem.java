/*
 * Describes one member item inside a bundled group, combining the promotion plan it belongs to,
 * the product with its spec and barcode, and several price and quantity figures; instances sit in
 * the items list of the group bean.
 */
package com.talvonia.tryshopping.entity.model.shopcart;

import java.io.Serializable;

public class BeanZhuHeTaoZhuangItem implements Serializable {
    public String memberName;// "<string>"
    public String memberId;// "<string>"
    public String id;// "<string>"
    public String planId;// "<string>"
    public String bomId;// "<string>"
    public String planType;// "<string>"
    public String planTypeName;// "<string>"
    public String planTitle;// "<string>"
    public String createDate;// "<string>"
    public String remark;// "<string>"
    public String planStatus;// "<string>"
    public String giftId;// "<string>"
    /**
     * Prices here are doubles that stay at 0.0 when never set, so a zero price cannot be told
     * apart from a missing one.
     */
    public double listPrice; // "0"
    public String spType;//"<string>"
    public String spTypeName;// "<string>"
    public String itemType;// "<string>"
    public String itemId;// "<string>"
    public String specId;// "<string>"
    public String skuBarcode;// "<string>"
    public double salePrice;// "0"
    public double promotionPrice;// "0"
    public double dealPrice;// "0"
    public double suitPrice;// "0"
    public double totalMoney;// "0"
    public String itemName;// "<string>"
    public String itemCode;// "<string>"
    public String headImageFull;// "<string>"
    public String productType;// "<string>"
    public String productTypeName;//  "<string>"
    public double costPrice;// "0"
    public double specPrice;// "0"
    public String specName;// "<string>"
    public int invQty;// "0"
    public int suitQty;// "0"
    public int suitItemQty;// "0"
    public double suitMoney;// "0"
    public int quantity;// "0"
    /**
     * Selection flag kept as a String rather than a boolean, so callers compare its text with
     * equals instead of testing it directly.
     */
    public String isSelect;// "<string>"
}
