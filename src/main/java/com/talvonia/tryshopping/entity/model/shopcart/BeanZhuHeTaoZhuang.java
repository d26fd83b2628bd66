/*
 * Holds one bundled group in the shopping cart: its identity and name, three quantity counts and
 * the member items it contains.
 */
package com.talvonia.tryshopping.entity.model.shopcart;

import java.io.Serializable;
import java.util.List;

public class BeanZhuHeTaoZhuang implements Serializable {
    public String bomId;// "<string>"
    public int selQty;// "0"
    public int quantity;// "0"
    public int totalQuantity;// "0"
    public String bomName;//"<string>"
    public List<BeanZhuHeTaoZhuangItem> items;
}
