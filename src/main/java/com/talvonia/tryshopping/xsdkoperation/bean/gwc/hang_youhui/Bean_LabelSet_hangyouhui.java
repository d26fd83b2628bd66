/*
 * Names one label by its id and display name.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc.hang_youhui;

public class Bean_LabelSet_hangyouhui {

    public String labelId;
    public String labelName;
}
