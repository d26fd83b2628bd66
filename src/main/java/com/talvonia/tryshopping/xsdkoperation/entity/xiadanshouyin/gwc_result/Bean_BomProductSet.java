package com.talvonia.tryshopping.xsdkoperation.entity.xiadanshouyin.gwc_result;

/**
 * Default component line of a bundle item; quantity is a double so fractional defaults fit.
 */
public  class Bean_BomProductSet{
	public String itemId;//	商品ID
	public String itemName;//商品名称
	public String itemCode;//商品编码
	public String skuBarcode;//缺省商条码
	public String itemType;//商品类型
	public String headImage;//缺省主图
	public String specId;//缺省商id
	public String specName;//缺省商品规格
	public double quantity;//默认数量
}
