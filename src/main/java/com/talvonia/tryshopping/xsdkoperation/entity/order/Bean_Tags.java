/*
 * Serializable element of Response_goodItemTags.DataLine; isUserSelect starts false, and
 * isLabelPrice is an int rather than a boolean.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.order;

import java.io.Serializable;

public class Bean_Tags implements Serializable{

    public String labelName;
    public String labelId;
    public double labelPrice;
    public boolean isUserSelect;
    public int isLabelPrice;
}
