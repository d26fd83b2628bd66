/*
 * Plain data holder for one item line nested in Bean_Content_daifa.bmItems; every field is public
 * and there is no logic.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.daifa;

public class Bean_BmItems_daifa
{
	public String itemId;
	public String itemCode;
	public String itemName;
	public String itemUnit;
	public String headImage;//图
	public String headImageFull;
	/**
	 * Quantities, rates and prices are doubles, so fractional values fit; Java leaves them at 0.0
	 * until assigned.
	 */
	public double quantity;
	public double itemQuantity;
	public double unitQty;
	public double realPrice;
	public String specId;
	public double unitRate;
	public String skuBarcode;
	public String recordId;
	public double totalMoney;
	public double realQuantity;
	public String specName;
	public String unit;
	public String unitGroupId;
}
