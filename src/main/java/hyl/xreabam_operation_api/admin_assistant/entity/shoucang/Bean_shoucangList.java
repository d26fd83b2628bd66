/*
 * One DataLine row of the shoucang list response; unlike Bean_SearchGoodsItem, it does not
 * implement Serializable, and it keeps salePriceRange as a string.
 */
package hyl.xreabam_operation_api.admin_assistant.entity.shoucang;

public class Bean_shoucangList {

	public String id,itemId,itemCode,itemName,itemTypeCode,itemType,imageUrl,imageUrlFull,
			createDate,salePriceRange,unit,brandName;
	public int isActive,saleQty,minQty,specType;
	public double dealPrice,maxPrice,minPrice,salePrice,costPrice,
			listPrice,memberPrice , maxCostPrice , minCostPrice;

	//是否选中
	public boolean isSelect_x;
}
