/*
 * Describes one selectable label with its group, code, price flag, price and default flag.
 * userSelect defaults to false until it is set.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc.tags;

public class Bean_Labels {

    public String labelId;
    public boolean userSelect;//是否选中当前对象
    public String labelGroupName;
    public String labelGroupCode;
    public int isLabelPrice;//是否标签价格
    public double labelPrice;
    public String labelGroupId;
    public String labelCode;
    public String labelName;
    public int isDefault;
    public int isMultiple;//是否多选
}
