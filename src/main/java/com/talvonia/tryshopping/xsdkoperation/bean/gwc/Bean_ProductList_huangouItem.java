/*
 * Has the same five fields as Bean_ProductList_gwc_gift in its own type. The quantity is a double,
 * and each list stays null unless supplied.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_Items_detail_uniqueCode;
import com.talvonia.tryshopping.xsdkoperation.bean.pici.BeanPdaPici;

import java.util.List;

public class Bean_ProductList_huangouItem {

    /** 商品的规格ID*/
    public String specId;

    /** 产品对应的换购的数量*/
    public double quantity;
    /** 产品对应的唯一码*/
    public List<String> uniqueCodeSet;
    /** 批次信息 */
    public List<BeanPdaPici> batchList;
    /** 唯一码数组*/
    public List<Bean_Items_detail_uniqueCode> barcodeList;
}
