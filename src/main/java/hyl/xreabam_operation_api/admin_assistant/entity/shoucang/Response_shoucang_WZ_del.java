package hyl.xreabam_operation_api.admin_assistant.entity.shoucang;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

/**
 * 收藏 文章 删除 响应
 */
public class Response_shoucang_WZ_del  extends BaseResponse_Talvonia {
}
