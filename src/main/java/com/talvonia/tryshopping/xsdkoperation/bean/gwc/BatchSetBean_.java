/*
 * Package-private holder for one batch entry; unset strings stay null and ints stay zero.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

class BatchSetBean_ {
    /** 批次号*/
    public String batchCode;
    /** 数量*/
    public int quantity;
    /** 商品规格ID*/
    public String specId;
    /** 生产日期*/
	public String productionDate;
	/** 有效天数*/
	public int validDays;
	
    
}
