package hyl.xreabam_operation_api.admin_assistant.entity.shoucang;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

/**
 * 文章 收藏列表
 */
public class Request_shoucang_WZ_list extends BaseRequest_TokenId_Talvonia {

    /*
    参数列表：
    {pageSize:2,pageIndex:10}
    */
   public int  pageIndex,pageSize = 20;
}
