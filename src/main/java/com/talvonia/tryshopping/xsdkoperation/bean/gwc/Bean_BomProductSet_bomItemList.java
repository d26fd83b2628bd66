/*
 * Plain public-field record for one product inside a set, holding identifiers, unit data, cost and
 * quantities. It has no methods, so whoever fills it must keep the fields consistent.
 * Bean_ItemProducts_bomItemList holds a list of these in bomProductSet.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

public class Bean_BomProductSet_bomItemList {
	/**
     * 商品编码
     */
    public String itemCode;

    /**
     * 商品名称
     */
    public String itemName;

    /**
     * 商品ID
     */
    public String itemId;

    /**
     * 主图
     */
    public String headImage;

    /**
     * 商品规格ID
     */
    public String specId;

    /**
     * 商品条形码
     */
    public String skuBarcode;

    /**
     * 规格名称
     */
    public String specName;

    /**
     * 打印单位名称
     */
    public String unit;

    /**
     * 单位组Id
     */
    public String unitGroupId;

    /**
     * 基本单位名称
     */
    public String itemUnit;

    /**
     * 转换率
     */
    public double unitRate;

    /**
     * 成本价
     */
    public double costPrice;

    /**
     * 商品类型，1=普通商品，2=附加品，3=服务，4=组合
     */
    public String itemType;

    /**
     * 套餐组合中商品对应的数量
     */
    public double quantity;
    /**
     * Has no comment of its own; like every double here it reads 0.0 when it is never set.
     */
    public double listUnitPrice;
    /** [前端使用字段]数量*/
    public double num;

}
