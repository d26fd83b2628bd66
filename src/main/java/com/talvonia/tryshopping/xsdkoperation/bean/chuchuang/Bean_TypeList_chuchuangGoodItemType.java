/*
 * Serializable child category entry: id, code, name, image URL, fCode and ParentID strings.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.chuchuang;

import java.io.Serializable;

public class Bean_TypeList_chuchuangGoodItemType implements Serializable {

    public String TypeID;
    public String TypeCode;
    public String TypeName;
    public String ImageUrl;
    public String fCode;
    public String ParentID;
}
