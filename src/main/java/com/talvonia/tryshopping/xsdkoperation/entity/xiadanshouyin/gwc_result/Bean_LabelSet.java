/*
 * Holds one label with its code, name and price, together with the Bean_LabelProductSet entries
 * that carry that label.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.xiadanshouyin.gwc_result;

import java.util.List;

public  class Bean_LabelSet{
	// 是否是标签优惠价(1固定折扣，2标签手动输入)int
	public int isLabelPrice;//是否是标签优惠价(1固定折扣，2标签手动输入)int
	public String labelId;//标签IDstring
	public String labelCode;//标签编码string
	public String labelName;//标签名称string
	public double labelPrice;//标签价number

	//标签商品包含某个标签的商品列表
	public List<Bean_LabelProductSet> labelProductSet;//标签商品包含某个标签的商品列表arrary

}
