/*
 * Wraps a single list of code strings, and the list is null until it is assigned.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

import java.util.List;

public class Bean_Data_del_gwc_item_uniqueCodeSet {
    /** 商品删除成功的唯一码，字符串 */
    public List<String> uniqueCodeSet;
}
