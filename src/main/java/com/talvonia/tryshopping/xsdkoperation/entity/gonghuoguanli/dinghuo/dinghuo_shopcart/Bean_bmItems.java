package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.dinghuo_shopcart;

import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_gwc_attr;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.Bean_dinghuoUntiList;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A goods row inside a formula. allBottomInfos and showBottomInfos start as empty lists, never
 * null, so they can be added to right away.
 */
public class Bean_bmItems implements Serializable {

    public String specId; // 规格编号
    public String itemId;// 货品编号
    public String itemUnit; // 货品单位
    public List<Bean_dinghuoUntiList> unitList;// 单位换算列表
    public List<Bean_gwc_attr> allBottomInfos = new ArrayList<>();// 全部底部稀释相关信息
    public List<Bean_gwc_attr> showBottomInfos = new ArrayList<>();// 显示出来的底部稀释相关信息
    /**
     * When this is true, the full allBottomInfos list is loaded into view in place of
     * showBottomInfos.
     */
    public boolean isShowBottomInfoMore;// 显示出来的底部稀释相关信息是否是更多(点击查看更多后,相应的更多功能会监听此值,为true时加载所有营养素信息)

    /**
     * All goods under one formula snapshot share the same count, so change it on every sibling
     * together.
     */
    public double quantity;// 数量:用于展示配方快照数量，注意同一配方快照下的不同商品数量是一致的--增加数量的变量
    public double num;// 数量:用于展示配方快照数量，注意同一配方快照下的不同商品数量是一致的

    public double reQuantity;// 退货数量
    public double deQuantity;// 退款数量
    public double receiptQuantity;// 已接单数量
    public double refundQuantity;// 退款数量
    public double realQuantity;// 正常订单消耗量
    public double exchangeQuantity;// 换货消耗量
    /*采购退货用到的字段 begin*/
    public double baseDeQuantity;// 商品基础退款数量(baseQuantity*dealPrice为原料小单位对应的货款成本)
    public double baseReQuantity;// 商品基础退货数量
    /* end 采购退货用到的字段*/
    public double realPrice;// 实售价格
    public double totalRealPrice;// 总实售价格
    public double totalSalePrice; // 总零售价

    public List<Bean_gwc_attr> attrs;// 配方快照属性  底部补充信息使用

    public int isUniqueCode;// 是否有唯一码 0无，1有
    public int uniqueCodeType;// 唯一码类型
    public String itemCode;// 货品编码
    public String headImage;// 小图片路径
    public String headImageFull;// 小图片完整路径
    public String skuBarcode;// sku条码
    public String itemName;// 货品名称
    public String specName;// 规格名称
    public String unit;// 货品单位
    public double userSelectCount;// 该字段为记录数据用，表示用户选择的商品数量
    /**
     * Switching unit should also switch the nutrient info and material cost shown, so update them
     * together.
     */
    public String userSelectUnit;// 用户选中的单位(注：若用户切换了单位,营养素信息，材料成本等也应切换)
    public String recordId;// 记录id
    public double salePrice;// 实售金额
}
