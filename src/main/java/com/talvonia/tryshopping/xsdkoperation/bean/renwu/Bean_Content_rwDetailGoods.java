package com.talvonia.tryshopping.xsdkoperation.bean.renwu;

import java.io.Serializable;

/**
 * Goods row of a task detail page. Prices and stock are doubles to allow fractional values.
 */
public class Bean_Content_rwDetailGoods implements Serializable{
    /**
     * itemId : f38f1847646c43a68b53f613a90b554d
     * id : f069e38256b091450c2238a000360148
     * specType : 1
     * invQty : 0
     * maxPrice : 89
     * activityPrice : 0
     * isNegativeStock : 0
     * typeName : 销售
     * minPrice : 89
     * price : 89
     * itemName : 5900200020007
     * labelTitle : 休闲裤
     * isStock : 0
     * hasActivityPrice : 0
     * dealPrice : 0
     * imgUrl : uploads/20170612/9924402aef254ab281ec5de4c83e8eff.jpg
     * itemCode : 89050975
     * specPrice : 89
     */

    public String itemId;
    public String id;
    public int specType;
    public double invQty;
    public double maxPrice;
    public double activityPrice;
    /**
     * 0/1 flags like isStock and hasActivityPrice are read as ints.
     */
    public int isNegativeStock;
    public String typeName;
    public double minPrice;
    public double price;
    public String itemName;
    public String labelTitle;
    public int isStock;
    public int hasActivityPrice;
    public double dealPrice;
    public String imgUrl;
    public String itemCode;
    /**
     * Not in the sample above; imgUrl there is a relative path, so this field holds a separate
     * full address.
     */
    public String imageUrlFull;
    public double specPrice;

}
