package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.dinghuo_shopcart;

import java.io.Serializable;
import java.util.List;

/**
 * One cart line. Lines can nest through items, and each line can carry its own plans, so code
 * walking the cart must handle child lines as well as plain ones.
 */
public class Bean_DataLine_dinghuoShopCart implements Serializable{

    public String id;
    /**
     * Holds the same type it sits in, so a line can hold child lines; it may be null on a line
     * with none.
     */
    public List<Bean_DataLine_dinghuoShopCart> items;

    public List<Bean_Plans_dinghuoShopcart> plans;

    public String hasGift;// 是否有赠品，Y是，N否
    public String giftId;// 赠品ID
    public String isSelect;// 是否选择



    // start 配方的字段 begin...
    public String bomId;// 配方id
    public String sptype;// 商品类型
    public String sptypeName;// 产品类型名称
    public String basePriceName;// 商品基价名称
    public String basePrice;// 商品基础价格
    /**
     * Only bomId lines are expected to fill this; code reading it should allow null on ordinary
     * goods.
     */
    public List<Bean_bmItems> bmItems;// 可选的配方商品
    /**
     * Stored as double, so sums of these costs can drift by tiny amounts; round before showing or
     * comparing.
     */
    public double costPrice;// 配方材料成本（静态）
    public double serviceProject;// 配方项目服务成本（静态）
    public String cremark;// 成份和用量_说明
    /**
     * Held on the client only, to track whether the bmItems are expanded; no request here sends
     * it.
     */
    public boolean userIsShowBom;// 是否展开显示配方商品
     // end 配方的字段 begin...




    // 普通商品
    public String itemId;// 货品编号
    public String headImage;// 小图片路径
    public String headImageFull;// 商品图片地址
    public double himgWidth;// 图片宽
    public double himgHeight;// 图片高
    public String skuBarcode;// sku条码
    public String itemCode;// 货品编码
    public String remark;// 说明
    public String itemType;// 货品类型
    public String itemName;// 货品名称
    public String specId;
    public String specName;
    public double specPrice;// 组合商品规格货品
    public String unit; // 当前选中的单位

    /**
     * Kept as int here while the other flag fields are String; compare it as a number.
     */
    public int specType;// 规格类型






    public String productType;//商品类型
    public String productTypeName;//商品类型对应名称
    public double realPrice;

    public String planId;// 促销方案id
    public String planTitle;// 促销方案标题
    public String planType;// 优惠类型
    public String planTypeName;// 优惠类型名称

    public double invQty;//库存数量
    public double quantity;//当前选择数量
    public double listPrice;
    public double dealPrice;
    public double unitDealPrice;// 单位到手价
    public double salePrice;
    public double totalMoney;
    public double promotionPrice;// 优惠总金额
    public double discount;// 折扣
    public double combiPromotion;// 组合商品的优惠金额


    /**
     * Filled by the client for the purchase-return page and kept apart from quantity, so a return
     * choice does not change the cart count.
     */
    public double userSelectQuantity;// 该字段为记录数据用，表示选中的数量，在采购退货页面记录用
    /**
     * 0 means no unique code, 1 means it has one; other values are not given a meaning.
     */
    public int isUniqueCode;// 是否有唯一码 0无，1有
    /**
     * The double semicolon is an empty statement and changes nothing.
     */
    public String combiMainId;;
    public double combiItemMoney;// 每件商品对应的总金额
    public double combiItemQty;// 每件商品对应的数量
    public double totalCostExpressFee;// 成本快递费
    public double totalExpressFee;// 所有商品的快递费
    /**
     * A String, not a number: "0" not usable, "1" usable, so compare with equals rather than
     * parse.
     */
    public String planStatus;// 整个套餐/促销方案的状态。0不可用，1可用
    public double suitQty;// 套装数量（该字段使用在套箱组合商品库存表)
    public double suitItemQty;// 套装里某商品的数量（该字段使用在套箱组合商品库存表)
    public double suitPrice;// 套箱/组合赠送商品的销售价格
    public double suitMoney;// 套箱/组合赠送商品的总金额


    // ****** 商品不分箱的 begin... ******
    public double giveIntegral;// 送多少分
    public double giveMultiple;// 赠送商品倍数
    public double minUnitRate;// 原料最小单位的换算率
    /**
     * quantity is a multiple; unitQuantity is the per-unit count. For example, quantity 2 with
     * unitQuantity 3 means two sets of three.
     */
    public double unitQuantity;// 货品留作单位数量，可认为是组合商品单位quantity，之前的quantity是倍数的意思
    public String minUntiName;// 原料最小单位名称
    public String curUnitName;// 原料当前单位名称
    public String minUntiId;// 原料最小单位id
    public String curUntiId;// 原料当前单位id
    /**
     * Paired with minUnitRate. Both rates are doubles, and a rate of 0 would make any division by
     * it fail, so check before dividing.
     */
    public double curUnitRate;// 原料当前单位对应的换算率
    // ****** 商品不分箱的 end... ******

}
