/*
 * Serializable child type entry with a parentId link; its orderNo is a String, unlike the long in
 * Bean_DataLine_goodlist.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list;

import java.io.Serializable;

public class Bean_TypeList_goodlist implements Serializable {
    public String typeId;
    public String typeName;
    public String typeCode;
    public String parentId;
    public String fCode;
    public String imageUrl;
    public String orderNo;
}
