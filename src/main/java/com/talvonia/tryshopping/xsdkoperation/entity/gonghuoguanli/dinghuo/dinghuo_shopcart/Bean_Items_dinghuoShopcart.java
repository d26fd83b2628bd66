package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.dinghuo_shopcart;

import java.io.Serializable;

public class Bean_Items_dinghuoShopcart implements Serializable {



    /**
     * The existing comment matches itemId, but this field holds a different value from itemId;
     * keep the two apart.
     */
    public String id;// 货品编号
    public String itemId;// 货品编号
    public String itemType;// 货品类型
    public String itemName;// 货品名称
    public String itemCode;// 货品编码
    public String skuBarcode;// sku条码
    public String specId;// 规格id
    public String specName;// 规格名称

    /**
     * Empty means a set or a plain line. 0 or null no longer marks a main item, so do not use it
     * to decide what to show.
     */
    public String combiMainId;//（之前默认0或null标识购物车item不显示全部内容，现改为主商品0或null或所有不再适用，为空标识套餐 或 普通商品条目）

    public double costPrice;// 成本价格
    public double salePrice;// 零售价
    public int isUniqueCode;// 是否启用唯一码（0未启用   1启用）

    public String headImage;// 商品图片地址
    public String curUntiId;//当前单位
    public String curUnitName;// 原料当前单位名称
    public double dealPrice;// 到手价
    public String sptype;// 货品类型
    public String sptypeName;// 货品类型名称
    public double invQty;// 库存数量
    public double specPrice;// 组合商品规格货品
    public double listPrice;// 市场报价
    public double combiPromotion;// (优惠金额)组合商品的推广折扣（通过组合商品的唯一一个商品折扣填充其它商品）
    public double discount;// 【仅用于专卖】折扣
    public String remark;// 说明

    public String hasGift;// 是否有赠品，Y是，N否
    public String giftId;// 赠品ID
    public double realPrice; // 实售总价
    public double promotionPrice; // 优惠总金额

    public String isSelect;// 是否选择


    public double quantity;
    public double totalMoney;
    /**
     * An int here but a double in Bean_DataLine_dinghuoShopCart; copying that value in truncates
     * any fraction.
     */
    public int giveIntegral;// 送多少分
    public double giveMultiple;// 赠送商品倍数


    public double suitQty;// 套装数量（该字段使用在套箱组合商品库存表)
    public double suitItemQty;// 套装里某商品的数量（该字段使用在套箱组合商品库存表)
    public double unitQuantity;// 货品留作单位数量，可认为是组合商品单位quantity，之前的quantity是倍数的意思
    public double suitPrice;//（通过价格规则计算出的）套箱/组合套时该套箱/组合赠送商品的销售价格
    public double suitMoney;//（通过价格规则计算出的）套箱/组合套时该套箱/组合赠送商品的总金额
    public double totalCostExpressFee;// 成本快递费
    public double totalExpressFee;// 所有商品的快递费
    public double combiItemMoney;//（通过价格规则计算出的）每件商品对应的总金额
    public double combiItemQty;//（通过价格规则计算出的）每件商品对应的数量

    public String planStatus;// 整个套餐/促销方案的状态。0不可用，1可用


    public String cremark;// 成份和用量_说明
    public double minUnitRate;// 原料最小单位的换算率
    public double serviceProject;// 配方项目服务成本（静态）

    /**
     * "1" plain goods, "2" combined goods, "3" formula goods.
     */
    public String productType;// 商品类型 1 普通商品 2 组合商品 3 配方商品
    public String bomId;// 配方id
    public String basePriceName;// 商品基价名称
    public String basePrice;// 商品基础价格
    public double himgWidth;// 图片宽
    public double himgHeight;// 图片高
    public String planId;// 促销方案id
    public String planTitle;// 促销方案标题
    public String planType;// 优惠类型 1优惠
    public String planTypeName;// 优惠类型名称
    public String minUntiName;// 原料最小单位名称
    public String minUntiId;// 原料最小单位id
    public double curUnitRate;// 原料当前单位对应的换算率
    public String productTypeName;// 商品类型名称


}
