/*
 * Request for the check items of one organisation, sent with the token base fields to the
 * getcheckItemList path.
 */
package hyl.xreabam_operation_api.boss.entity.xundian;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;
import hyl.xsdk.sdk.api.operation.base.XAnnotationOperation;

@XAnnotationOperation(
		//接口地址
		url = "/sma/sysCompPatrol/getcheckItemList"

)
//companyId	String	是	机构Id
public class Request_checkList extends BaseRequest_TokenId_Talvonia {

	public String companyId;

}
