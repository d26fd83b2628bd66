/*
 * Describes one component entry: its bomId and specId, Bean_LabelGroups_zhuheItem groups, a double
 * quantity, and optional code and batch lists.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_Items_detail_uniqueCode;
import com.talvonia.tryshopping.xsdkoperation.bean.pici.BeanPdaPici;

import java.util.List;

public class Bean_ProductList_zhuheItem {

    /**
     * Has no comment of its own; it is null when absent, as are specId and the lists.
     */
    public String bomId;
    public String specId;
    public List<Bean_LabelGroups_zhuheItem> labelGroups;
    public double quantity;
    /** 产品对应的唯一码*/
	public List<String> uniqueCodeSet;
	/** 批次信息 */
	public List<BeanPdaPici> batchList;
	/** 唯一码数组*/
    public List<Bean_Items_detail_uniqueCode> barcodeList;
}
