/*
 * Holds one label with its code, name and price, an isLabelPrice flag, and the products it covers.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc.gwc_result;

import java.io.Serializable;
import java.util.List;

public class Bean_LabelSet implements Serializable{
    public int isLabelPrice;
    public String labelCode;
    public String labelId;
    public String labelName;
    public double labelPrice;
    public List<Bean_LabelProductSet> labelProductSet;
}
