/*
 * Describes one product row in a line's discount data, with sale and deal unit prices, a discount
 * rate, the deal amount, bundle components and chosen label groups.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc.hang_youhui;

import java.util.List;

public class Bean_ProductSet_hangyouhui {
    public String itemId;
    public String itemCode;
    public double packageItemQuantity;//套餐商品数
    public String specId;
    public String productType;//商品类型
    public String productTypeName;//商品类型名称
    public double saleUnitPrice;
    public double dealUnitPrice;//交易单价
    public double discount;//折扣率(0-100)

    public String itemName;
    public String headImage;

    /**
     * This list is null until it is assigned, so check it before iterating.
     */
    public List<Bean_BomProductSet> bomProductSet;
    public List<Bean_LabelGroups_hangyouhui> labelGroups;
    public double dealPriceAmount;
    public int hasLabelGroup; //是否存在标签组 0:不存在  1:存在
    public double quantity;
}
