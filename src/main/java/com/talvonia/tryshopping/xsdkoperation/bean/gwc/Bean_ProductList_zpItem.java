/*
 * Describes one chosen spec: a double quantity plus optional code id strings, BeanPdaPici batches
 * and Bean_Items_detail_uniqueCode objects. Each list is null unless supplied.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_Items_detail_uniqueCode;
import com.talvonia.tryshopping.xsdkoperation.bean.pici.BeanPdaPici;

import java.util.List;

public class Bean_ProductList_zpItem {
    /** 商品的规格ID*/
    public String specId;
    /** 商品对应的选择售赠的数量*/
    public double quantity;
    /** 产品对应的唯一码*/
    public List<String> uniqueCodeSet;
    /** 产品批次*/
    public List<BeanPdaPici> batchList;
    /** 唯一码数组*/
    public List<Bean_Items_detail_uniqueCode> barcodeList;
}
