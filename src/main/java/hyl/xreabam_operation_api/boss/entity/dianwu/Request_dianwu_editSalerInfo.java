/*
 * Request body for changing a store staff member's state or role, sent with the token base fields.
 * Its id field is spelled staffcompId, unlike staffCompId in Bean_SalerList_Item, so the value is
 * copied across by hand.
 */
package hyl.xreabam_operation_api.boss.entity.dianwu;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;
import hyl.xsdk.sdk.api.operation.base.XAnnotationOperation;

/**
 * 门店店员信息修改 请求实体类.
 */
@XAnnotationOperation(
		//接口地址
		url = "/sma/sysStaffComp/updateStateOrIdentity"

)
public class Request_dianwu_editSalerInfo extends BaseRequest_TokenId_Talvonia {

	//"staffcompId" : "",
	//"status" : "",
	//"statusName" : "",
	//"userType" : "",
	//"userTypeName" : ""

	public String staffcompId;
	public String status;
	public String statusName;
	public String userType;
	public String userTypeName;


}
