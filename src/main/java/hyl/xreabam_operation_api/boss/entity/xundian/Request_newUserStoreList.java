/*
 * Request for the patrol store list, sent with the token base fields; companyName is the only
 * field it adds.
 */
package hyl.xreabam_operation_api.boss.entity.xundian;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;
import hyl.xsdk.sdk.api.operation.base.XAnnotationOperation;

@XAnnotationOperation(
		//接口地址
		url = "/sma/sysCompPatrol/findPatrolCompanyList"

)
//companyName	String	否	机构名称
//当传递机构名称时 进行机构名称搜索
public class Request_newUserStoreList extends BaseRequest_TokenId_Talvonia {

	public String companyName;

}
