package com.talvonia.tryshopping.xsdkoperation.entity.xiadanshouyin.gwc_result;

/**
 * Item under a label. priceType decides how labelSalePrice relates to salePrice.
 */
public  class Bean_LabelProductSet{
	public String itemCode;//	商品编码string
	public String itemId;//	商品IDstring
	public String itemName;//	商品名称string
	public String skuBarcode;//	商品条码string
	public String specId;//	缺省规格idstring
	public double labelSalePrice;//	标签商价number
	public double quantity;//	商品数量number
	public double salePrice;//	商品原价number

	//优惠策略,0同原价，1打折，2打固定价
	public int priceType;//优惠策略int
}
