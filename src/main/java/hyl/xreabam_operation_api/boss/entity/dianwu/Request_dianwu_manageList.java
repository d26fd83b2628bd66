/*
 * Request for one store's record list, adding the store id to the fields of
 * BaseRequest_Page_Talvonia.
 */
package hyl.xreabam_operation_api.boss.entity.dianwu;

import hyl.xreabam_operation_api.base.entity.BaseRequest_Page_Talvonia;
import hyl.xsdk.sdk.api.operation.base.XAnnotationOperation;

/**
 * 门店详情列表 请求实体类.
 *
 */
@XAnnotationOperation(
		//接口地址
		url = "/sma/sysCompPatrol/getPatrolByCompanyId"

)
public class Request_dianwu_manageList extends BaseRequest_Page_Talvonia {

	public String companyId;

}
