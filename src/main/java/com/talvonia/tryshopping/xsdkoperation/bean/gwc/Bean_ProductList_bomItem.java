/*
 * Per-spec detail for one component: label groups of Bean_LabelGroups_bomItem, code id strings,
 * BeanPdaPici batches and Bean_Items_detail_uniqueCode objects. Each of the four lists is null
 * when not supplied.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_Items_detail_uniqueCode;
import com.talvonia.tryshopping.xsdkoperation.bean.pici.BeanPdaPici;

import java.util.List;

public class Bean_ProductList_bomItem {
    /** 商品的规格ID*/
    public String specId;

    /** 挂标对应的商品
     * 标签组中标签Id*/
    public List<Bean_LabelGroups_bomItem> labelGroups;

    /** 产品对应的唯一码*/
    public List<String> uniqueCodeSet;

    /** 批次信息 */
    public List<BeanPdaPici> batchList;

    /** 唯一码数组*/
    public List<Bean_Items_detail_uniqueCode> barcodeList;
    
    
}
