/*
 * Plain data holder for one goods line, used as the rows of Bean_Data_diafa.content; it nests its
 * own Bean_BmItems_daifa list and carries deliveryQuantity beside the received fields.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.daifa;

import java.util.List;

public class Bean_Content_daifa
{
	public String id;
	public String skuBarcode;
	public String specId;
	public String imageUrl;
	public String imageUrlFull;
	public String itemId;
	public String itemName;
	public String itemNameFull;

	public String itemCode;
	public String itemUnit;
	public String specName;
	public String unit;
	public double quantity;
	public double itemQuantity;
	public double unitRate;
	public double realPrice;
	/**
	 * An int rather than a boolean, so callers compare it to numeric values.
	 */
	public int isGift;//判断订单项是否是赠品
	public String remark;
	public double totalMoney;
	public String sourceOrderItemId;

	/**
	 * Starts as null in Java until assigned, so check it before iterating.
	 */
	public List<Bean_BmItems_daifa> bmItems;
	public double totalRealPrice;
	public double salePrice;
	public int isBomItem;
	//输入框
	public double deliveryQuantity;//double类型是2.0，不是int类型2。
	public int isUniqueCode;//0非唯一码，1唯一码
}
