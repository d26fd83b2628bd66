/*
 * Batch data for one line: its key and specId, its own BeanPdaPici list, and per-component batch
 * lists in bomBatchList.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

import com.talvonia.tryshopping.xsdkoperation.bean.pici.BeanPdaPici;

import java.util.List;

public class Bean_Data_item_gwc_pici {
	/** 解决数据纬度丢失问题 */
	public String itemKey;
	/** 商品规格ID */
	public String specId;
	/** 需要修改的商品批次 (porductMap中有数据不用查询，否则需要查询) */
	public List<BeanPdaPici> batchList;
	/**
	 * 套装(BOM)中各商品的批次
	 * */
	public List<Bean_BomBatchList_gwc_item_pici> bomBatchList;
}
