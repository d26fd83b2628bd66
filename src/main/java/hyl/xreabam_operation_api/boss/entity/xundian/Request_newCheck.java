package hyl.xreabam_operation_api.boss.entity.xundian;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;
import hyl.xsdk.sdk.api.operation.base.XAnnotationOperation;

import java.util.List;

//巡点检查 提交
@XAnnotationOperation(
		//接口地址
		url = "/sma/sysCompPatrol/addCompCheck"

)
//companyId	String	是	客户ID
//checkStr	array		巡点数组
//	typeId	String		检查项ID
//	typeName	String		检查项
//	score	int		1 ~ 5
//	remark	String		备注
//	checkImageStr	array		照片
//		imageHeight	int		照片高度
//		imageUrl	String		照片回调地址
//		imageWidth	int		照片宽度
public class Request_newCheck extends BaseRequest_TokenId_Talvonia {

	/**
	 * Submits a patrol check. checkStr is not created here, so the caller must fill it before
	 * sending.
	 */
	public String companyId;
	public List<Bean_newCheck_CheckStr> checkStr;

}
