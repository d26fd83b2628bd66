/*
 * Request body for changing a store's contact phone, sending the store id together with two
 * verification-code fields, mcode and ucode.
 */
package hyl.xreabam_operation_api.boss.entity.dianwu;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;
import hyl.xsdk.sdk.api.operation.base.XAnnotationOperation;

/**
 * 门店变更联系电话 请求实体类.
 */
@XAnnotationOperation(
		//接口地址
		url = "/sma/syscompany/updateCompanyPhone"

)
public class Request_dianwu_editStorePhone extends BaseRequest_TokenId_Talvonia {

	public String companyId;
	public String mcode; //验证码
	public String ucode; //验证码
}
