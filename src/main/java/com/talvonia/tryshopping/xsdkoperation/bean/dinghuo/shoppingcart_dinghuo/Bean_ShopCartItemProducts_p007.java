/*
 * Serializable cart line: one product's identity (itemKey, specId, itemId, bomId), its units and
 * quantities, price and fee figures, stock and shelf flags, gift and set requirements, its
 * components in bomProductSet and its coupon data in orderParameters. Money and quantity fields
 * are double, while most flags are int.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape and adding or removing
 * a field breaks reading earlier serialized copies.
 */
public class Bean_ShopCartItemProducts_p007 implements Serializable{

    /**
     * orderParameters : {"couponInfos":[{"couponSku":"","price":10,"couponGetID":"22c2f506ebb04810801b622d4ea4e5fc","discount":0,"title":"代金券1210222731","companyId":"a1ba5e78d6d94a9796a269a00dc880d5","couponType":2,"getTime":"2019-12-10","discountAmount":10,"useScene":0,"useLimitAmt":0,"useLimit":0,"couponId":"05bebbca9b0f465985205fecf8ef6f11"}],"productCouponAmount":0,"orderCouponAmount":0}
     * isNegativeStock : 2
     * listUnitPrice : 35
     * quantity : 4
     * costPrice : 30
     * isControlBuy : 2
     * itemUnit : 5dcd66c3345f41db91695909716d85cd
     * costTypeCode : 需求以此为价格
     * orderDiscountRepartitionPrice : 0
     * packageItemQuantity : 0
     * itemKey : 8d5ecee5f6ae4e79815c7cb8b130d130_5dcd66c3345f41db91695909716d85cd
     * salePriceAmount : 1200
     * specId : 8d5ecee5f6ae4e79815c7cb8b130d130
     * shelvesStatus : 0
     * requireQtyInGive : 0
     * dealPriceAmount : 1200
     * unitRate : 1
     * shelvesMsg : 该商品未上架，无法购买
     * levelId : e600f333139c4b4582a885ca4d152e21
     * brandId : e3459ed7387d4af65fe756b8e1e6f730
     * itemTypeIds :
     * invQty : 2
     * remark :
     * productType : 2
     * requireBaseQtyInGive : 0
     * giftMustQty : 0
     * seriesId :
     * checkType : 0
     * isRequireInGive : 1
     * itemCode : 20191119006
     * totalExpressFee : 0
     * description :  IOS上面前台有描述，(16开牛皮卡纸、A3铜版纸（单）)
     * totalCostExpressFee : 0
     * isUniqueCode : 1
     * isRequireInSuit : 1
     * skuBarcode : 999
     * packageType : 0
     * itemType : 3
     * requireQtyInSuit : 0
     * itemQuantity : 4
     * expressFee : 0
     * costExpressFee : 50
     * levelIds : ["e600f333139c4b4582a885ca4d152e21","5","3","4","0","2","1"]
     * bomType : 4
     * dealUnitPrice : 0
     * unit : 5dcd66c3345f41db91695909716d85cd
     * itemName : 测试了五吨纸
     * promotionUnitPrice : 0
     * isShelves : 2
     * bomId : 57850b9469b3492f8504ff58c2ea6df9
     * listUnitPriceTotal : 0
     * productTypeName : 普通商品/服务
     * bomProductSet : [{"isNegativeStock":2,"quantity":4,"costPrice":30,"itemUnit":"5dcd66c3345f41db91695909716d85cd","listUnitPrice":35,"skuBarcode":"999","itemId":"b768b1b49b2e44c68d667255302a7383","bomId":"57850b9469b3492f8504ff58c2ea6df9","costTypeCode":"需求以此为价格","num":1,"memberRightsProject":"01","isServiceMitem":2,"listUnitPriceTotal":35,"isStock":2,"serviceProject":"17","unit":"5dcd66c3345f41db91695909716d85cd","equityType":1,"bomPath":"155235i4o1e40,155235i4o1e56,57850b9469b3492f8504ff58c2ea6df9","specId":"8d5ecee5f6ae4e79815c7cb8b130d130","itemCode":"20191119006","unitRate":1,"itemName":"测试了五吨纸","invQty":0,"quantity":4,"itemType":"3","isNegativeStock":2}]
     * saleUnitPrice : 0
     * isStock : 2
     * promotionActuallyPaid : 0
     * actuallyUnitPaid : 0
     */


    public double actuallyPaid;
    /**
     * Per-unit and total paid amounts are plain fields; nothing here derives actuallyPaid from
     * actuallyUnitPaid and a quantity.
     */
    public double actuallyUnitPaid;
    public int isNegativeStock;
    public double listUnitPrice;
    /**
     * The sample gives quantity and itemQuantity both as 4, but they are separate fields and
     * nothing keeps them equal.
     */
    public double quantity;
    public double costPrice;
    public int isControlBuy;
    public String itemUnit;
    public String costTypeCode;
    public double orderDiscountRepartitionPrice;
    public double packageItemQuantity;
    /**
     * The sample itemKey is specId and itemUnit joined by an underscore; delete and update
     * requests pass it back together with specId.
     */
    public String itemKey;
    /**
     * The sample has salePriceAmount and dealPriceAmount both 1200; like all amounts here they are
     * stored as received, not computed.
     */
    public double salePriceAmount;
    public String specId;
    public double requireQtyInGive;
    public double dealPriceAmount;
    /**
     * Sample unitRate is 1, with unit and itemUnit equal.
     */
    public double unitRate;
    public String shelvesMsg;
    public String levelId;
    public String brandId;
    /**
     * Typed Object, so it accepts any value; the sample shows an empty string, and a
     * non-Serializable value here would make serializing the whole line fail.
     */
    public Object itemTypeIds;
    public double invQty;
    public String remark;
    public String productType;
    public double requireBaseQtyInGive;
    public double giftMustQty;
    public String seriesId;
    public int checkType;
    public double isRequireInGive;
    public String itemCode;
    public double totalExpressFee;
    public String description;
    public double totalCostExpressFee;
    public int isUniqueCode;
    public int isRequireInSuit;
    public String skuBarcode;
    public String itemType;
    public double requireQtyInSuit;
    public double itemQuantity;
    public double expressFee;
    public double costExpressFee;
    public int bomType;
    public double dealUnitPrice;
    public double discountAmount;
    public String headImage;
    public String unit;
    public String itemName;
    public String specName;
    public double promotionUnitPrice;
    public int isShelves;
    public String bomId;
    public String productTypeName;
    public double saleUnitPrice;
    public int isStock;
    /**
     * Component lines, each Serializable; the sample's single component repeats the parent's
     * specId, quantity 4 and listUnitPrice 35.
     */
    public List<Bean_BomProductSet_p007> bomProductSet;
    public String itemId;
    /**
     * Coupon amounts and coupon list for this line, as Bean_OrderParameters_p007.
     */
    public Bean_OrderParameters_p007 orderParameters;

}
