/*
 * Serializable type bean with id, name, code, a long orderNo, an image URL and a list of child
 * type beans.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list;

import java.io.Serializable;
import java.util.List;

public class Bean_DataLine_goodlist implements Serializable {
    public String typeId;
    public String typeName;
    public String typeCode;
    public long orderNo;
    public String  imageUrl;
    public List<Bean_TypeList_goodlist> typeList;
}
