package hyl.xreabam_operation_api.boss.entity.dianwu;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

import java.util.List;

/**
 * 门店详情列表 应答实体类.
 *
 */
public class Response_dianwu_manageList extends BaseResponse_Page_Talvonia {

	//{
	//	"totalPage" : "2",
	//	"DataLine" : [
			//{
			//	"compPatrolId" : "",
			//	"companyId" : "",
			//	"companyImg" : "",
			//	"companyName" : "",
			//	"createDate" : "",
			//	"explain" : "",
			//	"itemNum" : "0",
			//	"orderNo" : "",
			//	"status" : "",
			//	"statusName" : "",
			//	"type" : "",
			//	"typeName" : ""
			//}
	//	]
	//}

	public List<Bean_dianwu_manage_list_item> DataLine;

}
