/*
 * Groups the oversold product list with its total quantity and amount; Response_OverBook_Products
 * carries it as data.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.dinghuo_shopcart;

import java.io.Serializable;
import java.util.List;

public class Bean_OverBook_Products_Info implements Serializable {

    public double totalOverbookQty;
    public double totalOverbookAmount;
    public List<Bean_OverBook_Product> overBookProducts;
}
