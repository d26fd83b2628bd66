/*
 * Holds every field of one product line as public members with no methods: identifiers, unit names
 * and conversion rate, type codes, a chain of unit prices and totals, int flags, and three nested
 * lists. The label data nests from Bean_LabelGroups_bomItemList to Bean_LabelSet_bomItemList to
 * Bean_LabelProductSet_bomItemList. Separately, bomProductSet holds the
 * Bean_BomProductSet_bomItemList components. Nothing here keeps the prices and totals consistent
 * with quantity, so any code that changes one must update the others itself.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

import java.util.List;

/**
 * The money and quantity fields are doubles, so sums such as quantity times a unit price carry
 * binary rounding error; for example, 0.1 plus 0.2 gives 0.30000000000000004, so compare or
 * display them with rounding. The int flags read 0 when absent. itemType and productType hold
 * their codes as strings, so they must be compared with equals rather than ==. The three lists are
 * null until set, so check them for null before iterating.
 */
public class Bean_ItemProducts_bomItemList {

    /**
     *
     * 商品ID（套装等没有bomId）
     */
    public String itemId;
    /**
     *
     * 商品规格ID
     */
    public String specId;

    /**
     *
     * 规格名称
     */
    public String specName;

    /**
     *
     * 商品描述
     */
    public String description;
    /**
     *
     * 商品条形码
     */
    public String skuBarcode;
    /**
     *
     * 商品编码
     */
    public String itemCode;

    /**
     *
     * 商品名称
     */
    public String itemName;

    /**
     *
     * 商品主图
     */
    public String headImage;

    /**
     *
     * 打印单位名称
     */
    public String unit;

    /**
     *
     * 商品基本单位名称（用来和打印单位进行比较显示时使用）
     */
    public String itemUnit;

    /**
     *
     * 单位组Id
     */
    public String unitGroupId;

    /**
     *
     * 转换率
     */
    public double unitRate;

    /**
     *
     * 商品类型，1=普通商品，2=附加品，3=服务，4=组合
     */
    public String itemType;

    /**
     *
     * 商品产品方案类型，$bom=BOM组合 ,$package=套餐固定 ,$weigh=称重组合,$normal=普通商品
     */
    public String productType;

    /**
     *
     * 商品产品方案类型名称，$BOM=BOM组合 ,$PACKAGE=套餐固定 ,$WEIGHTING=称重组合,$NORMAL=普通商品
     */
    public String productTypeName;
    /**
     *
     * 原价的合计金额
     */
    public double amountBarcodePrice;
    /**
     *
     * 标签组原价的合计金额
     */
    public double labelPriceAmount;

    /**
     *
     * 套装组合中商品对应的数量
     */
    public double packageItemQuantity;

    /**
     *
     * 最终可售商品数量，仅数量维度
     */
    public double quantity;

    /**
     *
     * 库存数量
     */
    public double invQty;

    /**
     *
     * 原价
     */
    public double listUnitPrice;

    /**
     *
     * 会员价
     */
    public double memberUnitPrice;

    /**
     *
     * 促销价
     */
    public double promotionUnitPrice;

    /**
     *
     * 销售价
     */
    public double saleUnitPrice;

    /**
     *
     * 处理后成交价
     */
    public double dealUnitPrice;

    /**
     *
     * 处理后成交价总金额，和quantity一样只计算数量维度
     */
    public double dealPriceAmount;

    /**
     *
     * 最后实际成交的总金额(考虑促销、打折等各种复杂运算后的最终数量和最终价格的金额)
     */
    public double actuallyPaid;

    /**
     *
     * 最后实际成交的单价
     */
    public double actuallyUnitPaid;

    /**
     *
     * 考虑各种计算调整后的最终单价和数量
     * exp：有3000个，处理后成交价是1.0元，但是管理会员价是0.76元，因为数量超过2000以上部分就用0.76元了，最终的数量和最终的价格
     */
    public double salePriceAmount;
    /**
     *
     * 整单折扣及积分兑换时，按单折扣初始值(按单据金额比例计算出的优惠金额) (如果订单中BOM商品 , 可能有误差)
     */
    public double orderDiscountRepartitionPrice;
    /**
     *
     * 整单优惠的金额
     */
    public double discouAmount;
    /**
     *
     * 权益卡，服务卡 projectHourId=权益卡 , projectAmountId=服务卡 equityType=1 serviceProject
     * =2
     */
    public int equityType;
    /**
     *
     * 0-未启用 1-应用
     */
    public int memberRightsProject;
    /**
     *
     * 0-未启用 1-应用
     */
    public int serviceProject;
    /**
     *
     * 服务项目ID、权益项目ID
     */
    public String associatedId;
    /**
     *
     * bom组合id
     */
    public String bomId;
    /**
     *
     * 是否是套餐组合[0否, 1是]
     */
    public int bomType;
    /**
     *
     * 商品是否启用唯一码管理[0否, 1是]
     */
    public int isUniqueCode;
    /**
     *
     * 商品是否上架
     */
    public int isShelves;
    /**
     *
     * 商品是否启用库存管理[0否, 1是]
     */
    public int isStock;

    /**
     * 是否有标签组[0否, 1是]
     * */
    public int hasLabelGroup;
    /**
     *
     * 商品成本价(进货成本价)
     */
    public double costPrice;

    /**
     *
     * 给前台添加组合商品、商品组使用的数量字段
     */
    public double weighing;
    /**
     *
     * 商品的唯一码(前端缓存使用)
     */
    public List<String> uniqueCodeSet;

    /**
     * 标签组
     * */
    public List<Bean_LabelGroups_bomItemList> labelGroups;

    /**
     * 套餐中商品
     * */
    public List<Bean_BomProductSet_bomItemList> bomProductSet;

}
