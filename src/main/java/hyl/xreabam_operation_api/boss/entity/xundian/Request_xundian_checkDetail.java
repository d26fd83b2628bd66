/*
 * Request for a check detail, with the same path and the same single compPatrolID field as
 * Request_xundian_baoxiuDetail.
 */
package hyl.xreabam_operation_api.boss.entity.xundian;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;
import hyl.xsdk.sdk.api.operation.base.XAnnotationOperation;

@XAnnotationOperation(
		//接口地址
		url = "/sma/sysCompPatrol/getPatrolCompanyDetail"

)
//compPatrolID	String			[检查/报修/巡点]项ID
public class Request_xundian_checkDetail extends BaseRequest_TokenId_Talvonia {

	public String compPatrolID;

}
