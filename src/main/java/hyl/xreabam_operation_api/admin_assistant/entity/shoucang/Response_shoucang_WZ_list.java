/*
 * Paged response whose DataLine holds Bean_shouchang_WZ rows, each with its own isSelect_x flag,
 * and stays null until set.
 */
package hyl.xreabam_operation_api.admin_assistant.entity.shoucang;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

import java.util.List;

/**
 *  文章 收藏列表 响应
 */
public class Response_shoucang_WZ_list extends BaseResponse_Page_Talvonia{

    public List<Bean_shouchang_WZ> DataLine;
}
