/*
 * Plain holder that pairs a unit name and a specId with a double price.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.dinghuo;

public class Bean_unit_spec_price
{
	public String unitName;
	public double price;
	public String specId;
}
