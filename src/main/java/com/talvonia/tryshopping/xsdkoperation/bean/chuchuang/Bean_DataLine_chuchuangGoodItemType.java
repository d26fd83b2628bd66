/*
 * Serializable category group: parent id, name, code, order number and image URL, with a child
 * TypeList of Bean_TypeList_chuchuangGoodItemType entries.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.chuchuang;

import java.io.Serializable;
import java.util.List;

public class Bean_DataLine_chuchuangGoodItemType implements Serializable {

    public List<Bean_TypeList_chuchuangGoodItemType> TypeList;
    public String ParentId;
    public String ParentName;
    public String ParentCode;
    public String OrderNo;
    public String ImageUrl;
}
