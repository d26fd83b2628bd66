/*
 * Describes one oversold product line: item, order, warehouse, oversold quantity, unit, unit
 * price, amount and spec.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.dinghuo_shopcart;

import java.io.Serializable;

public class Bean_OverBook_Product implements Serializable {

    public int id;
    public String itemId;
    public String itemCode;
    public String skuBarcode;
    public String itemName;
    public String orderId;
    public String headImage;
    public String groupId;// 仓库id
    /**
     * Oversold quantities are ints here, while the totals in Bean_OverBook_Products_Info are
     * doubles.
     */
    public int overbookQty;// 超卖数量
    public int baseOverbookQty;
    public String overbookUnit;// 超卖单位
    public double overbookPrice;// 超卖单价
    public double overbookAmount;// 超卖金额
    public String specId;
    public String specName;//商品规格id与名称
    public String unit;

    public int productQty;
}
