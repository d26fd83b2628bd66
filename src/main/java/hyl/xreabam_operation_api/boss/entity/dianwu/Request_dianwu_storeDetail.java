/*
 * Request for a single store's details, identified by companyId and sent with the token base
 * fields.
 */
package hyl.xreabam_operation_api.boss.entity.dianwu;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;
import hyl.xsdk.sdk.api.operation.base.XAnnotationOperation;

/**
 * 门店详情 请求实体类.
 *
 */
@XAnnotationOperation(
		//接口地址
		url = "/sma/syscompany/getSysCompanyDetail"

)
public class Request_dianwu_storeDetail extends BaseRequest_TokenId_Talvonia {

	public String companyId;
}
