package com.talvonia.tryshopping.xsdkoperation.entity.xiadanshouyin.gwc_result;

/**
 * Stock preparation info; stockWay codes are not listed here.
 */
public  class Bean_StockInfo{
	//备货仓库ID
	public String whsId;//备货仓库IDstring

	//备注方式类型number
	public int stockWay;//备注方式类型number

}
