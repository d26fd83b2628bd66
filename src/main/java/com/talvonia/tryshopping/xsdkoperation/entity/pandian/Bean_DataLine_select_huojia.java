/*
 * One row of shelf data held in public fields with no behavior; instances are Serializable.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.pandian;

import java.io.Serializable;

public class Bean_DataLine_select_huojia implements Serializable {
    public String shelfName;
    public String code;
    public double quantity;
    public String name;
    public String id;
    public int isActive;
}
