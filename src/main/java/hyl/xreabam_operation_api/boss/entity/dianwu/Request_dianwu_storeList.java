package hyl.xreabam_operation_api.boss.entity.dianwu;

import hyl.xreabam_operation_api.base.entity.BaseRequest_Page_Talvonia;
import hyl.xsdk.sdk.api.operation.base.XAnnotationOperation;

/**
 * 门店列表 请求实体类.
 *
 */
@XAnnotationOperation(
		//接口地址
		url = "/sma/sysStaffComp/findSysStaffCompList"

)
public class Request_dianwu_storeList extends BaseRequest_Page_Talvonia {

}
