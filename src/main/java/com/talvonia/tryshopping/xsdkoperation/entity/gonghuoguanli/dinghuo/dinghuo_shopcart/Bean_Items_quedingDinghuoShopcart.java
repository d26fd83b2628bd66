/*
 * Holds one confirmed cart item inside a promotion plan: identity, quantity, image, money, prices
 * and spec.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.dinghuo_shopcart;

import java.io.Serializable;

public class Bean_Items_quedingDinghuoShopcart implements Serializable {

    public String itemId;// 货品编号
    public String itemCode;// 商品货品ID
    public String skuBarcode;// 商品条码
    public String itemName;// 货品名称
    public double quantity;
    public String imageUrl;
    public double totalMoney;
    public double dealPrice;// 到手价
    public double salePrice;// 零售价


    /**
     * Spelled spType here but sptype in the plan and cart line beans, so the two spellings are
     * separate fields.
     */
    public String spType;// 商品类型
    public String spTypeName;// 商品类型名称
    public String specName; // 规格名称
    public String specId; // 规格编号

}
