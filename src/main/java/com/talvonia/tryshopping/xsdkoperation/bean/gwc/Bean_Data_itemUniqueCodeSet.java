/*
 * Serializable holder for a balance kept as a String, a list of code id strings and a list of
 * Bean_Items_detail_uniqueCode objects. Either list may be null.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_Items_detail_uniqueCode;

import java.io.Serializable;
import java.util.List;

public class Bean_Data_itemUniqueCodeSet implements Serializable {
	/** 当前唯一码的储值卡余额 当前商品的唯一码，需要查询该唯一码的储值卡余额 可为空 */
	public String moneyOfCard;
	/** 需要修改的唯一码的主键id (porductMap中有数据不用查询，否则需要查询) */
	public List<String> uniqueCodeSet;
	
	/** 
	 * 唯一码数组
	 * porductMap中有数据不用查询，否则该字段没有的
	 * */
	public List<Bean_Items_detail_uniqueCode> barcodeList;
}
