package hyl.xreabam_operation_api.admin_assistant.entity.shoucang;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

import java.util.List;

/**
 * 收藏 收藏 列表  响应
 */
public class Response_shoucang_list extends BaseResponse_Page_Talvonia{

	/**
	 *返回信息：
	 {
	 "RetCode":200,
	 "Msg":"",
	 "Rows":2,
	 "TotalPages":1,
	 "CurrentPage":1,
	 "PageSize":20,
	 "DataLine":[
	 {
	 "ID":"844850B4-59D2-42E1-B1D8-414B8DCD282C",
	 "itemId":"144123709",
	 "itemCode":"OI:MN:09440",
	 "itemName":"愉悦L325SP12M L325SP12M 12匹内机",
	 "itemTypeCode":"XP",
	 "itemType":"现卖配件",
	 "isActive":1,
	 "imageUrl":"/w_img1.png",
	 "createDate":"2016-07-02T09:38:03.537",
	 "dealPrice":1,
	 "salePriceRange":"1",
	 "unit":"",
	 "saleQty":88,
	 "minQty":1,
	 "maxCostPrice":1,
	 "minCostPrice":1,
	 "costPrice":1,
	 "maxPrice":0,
	 "minPrice":0,
	 "salePrice":0,
	 "listPrice":0,
	 "memberPrice":0
	 }
	 ]
	 }

	 */
	public List<Bean_shoucangList> DataLine;
}
