package hyl.xreabam_operation_api.admin_assistant.entity.shoucang;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

/**
 * 收藏 收藏 删除  响应
 */
public class Response_shoucang_del extends BaseResponse_Talvonia {

	/**
	 * {
	 "RetCode": "200",
	 "Msg": "删除成功"
	 }
	 */
}
