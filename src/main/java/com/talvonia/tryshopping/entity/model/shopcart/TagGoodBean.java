/*
 * Holds one labelled cart entry with a label title, price, money total, quantity and remark.
 */
package com.talvonia.tryshopping.entity.model.shopcart;

import java.io.Serializable;

public class TagGoodBean implements Serializable {

    public String id;
    public String scId;
    public String labelTitle;
    public double labelPrice;
    public double labelMoney;
    public double quantity;
    public String remark;

}
