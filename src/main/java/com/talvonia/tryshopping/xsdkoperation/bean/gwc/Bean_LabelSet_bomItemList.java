/*
 * Describes one label: its id, code and name, an int isLabelPrice flag, a double labelPrice and
 * its list of Bean_LabelProductSet_bomItemList products.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

import java.util.List;

public class Bean_LabelSet_bomItemList {
    /** 标签ID*/
    public String labelId;
    /** 标签编码*/
    public String labelCode;
    /** 标签名*/
    public String labelName;
    //是否自定义标签价格
    public int isLabelPrice;
    //标签售价 标签价格
    public double labelPrice;
    /** 标签组对应商品*/
    public List<Bean_LabelProductSet_bomItemList> labelProductSet;
}
