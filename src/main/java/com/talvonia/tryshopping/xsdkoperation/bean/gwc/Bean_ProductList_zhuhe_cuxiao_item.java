/*
 * Describes one entry with a specId, a double quantity, Bean_LabelGroups_zhuhe_cuxiao_item groups,
 * a unit name, and optional code and batch lists. Unlike Bean_ProductList_zhuheItem, it has no
 * bomId.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_Items_detail_uniqueCode;
import com.talvonia.tryshopping.xsdkoperation.bean.pici.BeanPdaPici;

import java.util.List;

public class Bean_ProductList_zhuhe_cuxiao_item {

    public String specId;
    public double quantity;
    public List<Bean_LabelGroups_zhuhe_cuxiao_item> labelGroups;
    public String itemUnit;
    /** 产品对应的唯一码*/
	public List<String> uniqueCodeSet;
	/** 产品批次*/
	public List<BeanPdaPici> batchList;
	/** 唯一码数组*/
    public List<Bean_Items_detail_uniqueCode> barcodeList;
}
