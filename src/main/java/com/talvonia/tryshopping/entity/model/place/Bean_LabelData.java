/*
 * Serializable label entry: a name, a code, an int price flag and a double label price.
 */
package com.talvonia.tryshopping.entity.model.place;

import java.io.Serializable;

public class Bean_LabelData implements Serializable  {

    public String labelName;
    public String labelCode;
    public int isLabelPrice;
    public double labelPrice;
}
