package hyl.xreabam_operation_api.boss.entity.dianwu;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;
import hyl.xsdk.sdk.api.operation.base.XAnnotationOperation;

/**
 * 门店添加联系人 获取用户角色 请求实体类.
 *
 */
@XAnnotationOperation(
		//接口地址
		url = "/sma/sysStaffComp/findRolesList"

)
public class Request_dianwu_rolesList extends BaseRequest_TokenId_Talvonia {

}
