/*
 * Serializable line holding a quantity, a list of Bean_LabelData entries, a price, a money total
 * and a remark.
 */
package com.talvonia.tryshopping.entity.model.place;

import java.io.Serializable;
import java.util.List;

public class Bean_Lable implements Serializable {

    public double quantity;
    public List<Bean_LabelData> labelData;
    public double labelPrice;
    public double labelMoney;
    public String remark;


}
