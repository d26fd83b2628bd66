/*
 * Serializable order line used by both OrderList_DataLine and Order_Detail: product ids and names,
 * three unit prices, a quantity, a type code with its text, and an image URL.
 */
package hyl.xreabam_operation_api.admin_assistant.entity.order;

import java.io.Serializable;

public class OrderList_Item implements Serializable{
    public String itemId;
    public String itemCode;
    public String itemName;
    public String specId;
    public String specName;
    public String unit;

    public double listPrice; //参考价格
    public double oprice; //绝对价格

    public double realPrice;

    public int quantity;

    public String remark;

//    "1"-"访问级别1"
//    "2"-"访问级别2"
//    "R"-"分销商"
    public String productType; //商品类型(1=替代品，2=配件 3=推荐 4=用户限定 5=组合物 R=分销商专属)
    public String productTypeName; //商品类型文字描述

    /**
     * These line totals are carried as fields; nothing here computes them from price times
     * quantity.
     */
    public double listPriceLineTotal;
    public double opriceLineTotal;
    public double realPriceLineTotal;
    public String imageUrlFull;
}
