package hyl.xreabam_operation_api.admin_assistant.entity.shoucang;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

/**
 * 收藏 收藏增加 响应
 */
public class Response_shoucang_add extends BaseResponse_Talvonia{

	/**
	 * 返回结果{"RetCode":200,"Msg":"收藏成功"}
	 */
}
