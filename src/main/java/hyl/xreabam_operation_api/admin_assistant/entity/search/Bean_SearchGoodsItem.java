package hyl.xreabam_operation_api.admin_assistant.entity.search;

import java.io.Serializable;

/**
 * Goods item shared by the search and recommend responses, so a field change affects both.
 */
public class Bean_SearchGoodsItem implements Serializable {

	public String itemId,itemCode,itemName,itemTypeCode,itemType,imageUrl,imageUrlFull,createDate;

	/**
	 * shopCartQty is the cart quantity and is filled in when the search sends isShopCart as Y.
	 */
	public int onHandQty,invQty,specType,isReple,saleQty,shopCartQty;//购物车数量
	/**
	 * Prices are doubles, so sums may drift by small binary rounding.
	 */
	public double dealPrice,maxCostPrice,minCostPrice,costPrice;
	public double maxPrice,minPrice,salePrice,listPrice,memberPrice;

	/**
	 		"itemId": "144123709",
	 		"itemCode": "OI:MN:09440",
	 		"itemName": "愉悦L325SP12M L325SP12M 12匹内机",
	 		"itemTypeCode": "XP",
	 		"itemType": "现卖配件",
	 		"imageUrl": "/w_img1.png",
	 		"createDate": "2016-01-07T16:26:31",(2016-08-04T10:41:02)
	 		"onHandQty": 481,
	 		"invQty": 0,
	 		"specType": 0,
	 		"isReple": 0,
	 		"saleQty": 88,
	 		"dealPrice": 1,
	 		"maxCostPrice": 1,
	 		"minCostPrice": 1,
	 		"costPrice": 1,
	 		"maxPrice": 0,
	 		"minPrice": 0,
	 		"salePrice": 0,
	 		"listPrice": 0,
	 		"memberPrice": 0
	 		
	 		"shopCartQty": 0,
	 */
}
