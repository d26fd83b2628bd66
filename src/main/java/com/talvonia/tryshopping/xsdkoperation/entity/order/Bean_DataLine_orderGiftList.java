/*
 * Serializable element of Response_orderGiftList.DataLine, mixing String identifiers, double
 * quantities and prices, an int isUniqueCode and a barcodes list that is null until set.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.order;

import java.io.Serializable;
import java.util.List;

public class Bean_DataLine_orderGiftList implements Serializable{
    public String specName;
    public String itemId;
    public double quantity;
    public String specId;
    public String itemName;
    public List<String> barcodes;
    public double totalMoney;
    public String itemCode;
    public double salePrice;
    public double invQty;
    public int isUniqueCode;
    public String imageUrl;
    public double dealPrice;
}
