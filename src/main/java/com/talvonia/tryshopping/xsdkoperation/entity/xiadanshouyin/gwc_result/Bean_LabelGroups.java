/*
 * Holds one label group's totals and its labels. Each Bean_LabelSet in turn lists its own
 * products.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.xiadanshouyin.gwc_result;

import java.util.List;

public  class Bean_LabelGroups{
	public double quantity;//	标签包含商品总数量number
	public double amount;//	标签总金额number
	public String labelGroupTmpId;//	标签组id
	public double price;//	价格number

	// 标签列表
	public List<Bean_LabelSet> labelSet;//标签列表arrary

}
