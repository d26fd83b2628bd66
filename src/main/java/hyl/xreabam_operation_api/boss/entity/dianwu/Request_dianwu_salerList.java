/*
 * Request for the staff list of one store, sending companyId along with the fields of
 * BaseRequest_Page_Talvonia.
 */
package hyl.xreabam_operation_api.boss.entity.dianwu;

import hyl.xreabam_operation_api.base.entity.BaseRequest_Page_Talvonia;
import hyl.xsdk.sdk.api.operation.base.XAnnotationOperation;

/**
 * 门店店员列表 请求实体类.
 */
@XAnnotationOperation(
		//接口地址
		url = "/sma/syscompany/getStaffCompanyByCompanyId"

)
public class Request_dianwu_salerList extends BaseRequest_Page_Talvonia {

	public String companyId;

}
