/*
 * Full product record sent back by the detail request and nested as item in Response_good_detail.
 * It carries codes, names, prices, classification, brand, supplier, stock and many int flags, plus
 * specList with per-spec prices and stock. Dates stay plain strings and flags stay ints, so
 * callers compare and parse them themselves.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.goodnote;

import java.util.List;

/**
 * 数据结构
 */
public class Bean_Item_good {

    public String itemId;
    public String itemCode;

    public String itemName;

    public String barCodes;

    public String remark;

    /**
     * 原价
     */
    public double salePrice;

    /**
     * 商品分类
     */
    public String mTypeName;
    public int isPrints;


    /**
     * 商品简介
     */
    public String details;

    public double costPrice;

    /**
     * 条码
     */
    public String qrCode;

    public String preferredSupplierName;
    public String itemType;
    public String mTypeCode;
    public String season;


    /**
     * 商品主分类
     */
    public String typeId;

    public int isShelves;

    public int isPurchase;
    public int isSaleItem;
    public int serviceProject;
    public String gbCode;
    public int isOpen;
    public String purunit;
    public String supplierId;

    public String createDate;

    public String spec1Id;
    public String supplier;
    public String preferredSupplierCode;

    /**
     * 商品品牌编号
     */
    public String brandCode;

    public String orgin;

    /**
     * 品牌
     */
    public String brandName;

    public String creator;

    public String companyId;
    public String itemTypefName;

    public String spec2Id;
    public String itemTypeCode;
    public String updateDate;

    /**
     * 规格
     */
    public int specType;

    public int isMaterial;

    /**
     * Bean_Items_goodnote documents this same flag: 0 means no spec support and 1 means the
     * product has specs.
     */
    public int isMutiSpec;

    /**
     * 是否套餐组合
     */
    public int isNeedItem;

    /**
     * 是否负库存销售
     */
    public int isNegativeStock;

    /**
     * 是否溯源码产品
     */
    public int isUniqueCode;

    /**
     * 单位
     * 斤\袋\张... 等
     */
    public String unit;
    public String specCode;
    public int puritem;

    /**
     * 系列编码
     */
    public String seriesCode;

    /**
     * 系列名称
     */
    public String seriesName;

    public int isStock;

    public int isActive;

    /**
     * 材质规格
     */
    public String materialMsg;

    public String unitGroupName;

    /**
     * Stock on hand as a double, so fractional stock fits for units such as those the unit comment
     * lists.
     */
    public double onHandQty;

    public String promotion;

    public String creatorName;

    public String itemTypefCode;

    public String shareInfo;

    public String imageUrlFull;
    /**
     * Per-spec rows, each with its own itemId, prices, stock, safety range and colour and size
     * fields. The list stays null when the response omits it.
     */
    public List<Bean_SpecList_good> specList;
}
