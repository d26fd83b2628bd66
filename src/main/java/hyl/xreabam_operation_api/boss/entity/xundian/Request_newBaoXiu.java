package hyl.xreabam_operation_api.boss.entity.xundian;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;
import hyl.xsdk.sdk.api.operation.base.XAnnotationOperation;

import java.util.List;

//报修 提交
@XAnnotationOperation(
		//接口地址
		url = "/sma/sysCompPatrol/addCompRepairl"

)
//companyId	String	是	客户ID
//	repairStr	array		机器名称
//		productID	String		产品ID
//		productName	String		产品名称
//		productNum	int		产品数量
//		reason	String		报修原因
//		repairImageStr	array		照片
//			imageHeight	int		照片高度
//			imageUrl	String		照片回调地址
//			imageWidth	int		照片宽度
public class Request_newBaoXiu extends BaseRequest_TokenId_Talvonia {

	/**
	 * Submits a repair report. repairStr is not created here, so the caller must fill the list
	 * before sending.
	 */
	public String companyId;
	public List<Bean_newBaoXiu_RepairStr> repairStr;

}
