package hyl.xreabam_operation_api.boss.entity.xundian;

import hyl.xreabam_operation_api.base.entity.BaseRequest_Page_Talvonia;
import hyl.xreabam_operation_api.base.entity.advance_filter.AdvanceFilterSearchCondition;
import hyl.xsdk.sdk.api.operation.base.XAnnotationOperation;

import java.util.List;

/**
 * Paged patrol list. Each search entry defaults to fuzzy match (condition 0) and descending order.
 * If order is set, orderName must be set too.
 */
@XAnnotationOperation(
		//接口地址
		url = "/sma/sysCompPatrol/getPatrolList"

)
//searchBeans	List<AdvanceFilterSearchCondition>			搜索字段
public class Request_xundianList extends BaseRequest_Page_Talvonia {

	//searchBeans 结构
	//[
	//{
	//  	key	String		搜索字段
	//  	keyValue	String		搜索value
	//  	condition
	//  	Integer
	//  	未输入时
	//  	默认0(模糊匹配)
	//  	order	String		排序方向
	//  	默认desc (不区分大小写)
	//		  DESC为降序
	//		  ASC为升序
	//  	orderName	String
	//  	当order有值时 必须
//		orderName有值 指定
//		排序字段
	//}
	//]
	public List<AdvanceFilterSearchCondition> searchBeans;

}
