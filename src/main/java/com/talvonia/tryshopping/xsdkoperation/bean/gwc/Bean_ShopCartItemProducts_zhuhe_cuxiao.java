/*
 * Holds one product entry inside a combination (bom) list that is sent when adding to the cart. It
 * has only public fields and no logic, so callers read and write the fields directly. Unset
 * numbers read 0 or 0.0, and unset strings and lists read null. Nested lists hold
 * Bean_LabelGroups_zhuhe_cuxiao and Bean_BomProductSet_zhuhe_cuxiao objects.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

import java.util.List;

/** 加购物车bomList对象里的1个组合商品Products对象 */
public class Bean_ShopCartItemProducts_zhuhe_cuxiao {

    public String itemId;	//商品id
    public String bomId;			//组合方案id
    /**
     * Only codes 1 and 2 are named; an object built without setting this field reads 0.
     */
    public int bomType;			//组合类型: 1-指定商品 2-指定品类
    public int serviceProject;				//绑定项目id
    public int memberRightsProject;		//会员权益项目id
    public double orderDiscountRepartitionPrice;				//整单优惠之后，该商品的零售价



    public String productType;
    public String productTypeName;
    public String itemType;
    public int isUniqueCode;
    public int isStock;
    public int isShelves;




    public int equityType;
    public String headImage;
    public String itemCode;
    public String itemName;
    public double invQty;
    public String unitGroupId;
    public String unit;
    public String itemUnit;
    public double unitRate;
    public String skuBarcode;
    public String specName;
    /**
     * Serial codes as plain strings; null unless a list was assigned.
     */
    public List<String> uniqueCodeSet;
    public List<Bean_LabelGroups_zhuhe_cuxiao> labelGroups;
    /**
     * Int flag kept beside labelGroups; it is not derived from that list, so the two must be set
     * together.
     */
    public int hasLabelGroup;

    public double labelPriceAmount;

    public double listUnitPrice;
    public double costPrice;
    public double dealPriceAmount;
    public double dealUnitPrice;
    public double discouAmount;
    public double memberUnitPrice;
    public double promotionUnitPrice;

    public String associatedId;
    public double quantity;
    public double packageItemQuantity;

    public String specId;
    public String description;
    public double salePriceAmount;
    public double saleUnitPrice;
    public double actuallyPaid;
    public double actuallyUnitPaid;
    public double weighing;
    public double amountBarcodePrice;
    /**
     * Nested products of this combination entry; null when none were assigned.
     */
    public List<Bean_BomProductSet_zhuhe_cuxiao> bomProductSet;

}
