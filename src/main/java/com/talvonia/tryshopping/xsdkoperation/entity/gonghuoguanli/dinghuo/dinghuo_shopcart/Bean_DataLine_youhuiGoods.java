package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.dinghuo_shopcart;

import java.io.Serializable;
import java.util.List;

/**
 * <p>优惠商品</p>
 */
public class Bean_DataLine_youhuiGoods implements Serializable {


    /**
     * String flag like the other plan flags; compare by value rather than parse.
     */
    public String isCurrent;// 是否存在
    /**
     * Read "1" as meeting the plan's terms and "0" as not.
     */
    public String isAvailable;// 整个套餐/促销方案的是否满足使用要求（1点击更改为可用或者0点击更改为其它）
    public String pid;// 所属套餐/促销方案ID
    public String title;// 所属套餐/促销方案的标题
    public String tagName;// 所选规格对应的名称
    public String specId;// 所选规格id
    public String specName;// 所选规格名称
    public int specType;// 所选规格类型

    /**
     * Despite the name, this is the cart item id of the plan, not the goods id; itemId carries
     * that.
     */
    public String id;// 所属套餐/促销方案shopcartItemId
    public String itemId;// 货品编号
    public String unitId;// 单位Id
    public String itemCode;// 货品编码
    public String skuBarcode;// sku条码
    public String itemName;// 货品名称
    public String unitName;// 单位名称
    public List<String> barcodes;// 货品条码数组
    public String itemType;// 货品类型(1原料，2半成品，3成品)
    /**
     * 1 on sale, 0 off sale.
     */
    public int isShelves;// 是否在售【1是(上架)，0否(下架)】
    public int isUniqueCode;// 是否有唯一码 0无，1有

    public double quantity;// 数量
    public double costPrice;// 成本价
    public double salePrice;// 零售价
    public double specInv;// 商品对应在库数量


    public double itemCount;// 活动列表商品数量
    public double dealPrice;// 活动商品成交价
    public double orderTotalAmount;//订单总金额
    public String imageUrl;// 图片

}
