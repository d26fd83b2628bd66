/*
 * Paged shoucang list request whose esType string selects the list kind given in its comment.
 */
package hyl.xreabam_operation_api.admin_assistant.entity.shoucang;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

/**
 * 收藏 列表
 */
public class Request_shoucang_list extends BaseRequest_TokenId_Talvonia {

    /*
    参数列表：
    {pageSize:2,pageIndex:10,esType:物品1}
    */
    public String esType ;//1:收藏物品列表 2:收藏文章列表
    /**
     * Only pageSize gets 20; pageIndex starts at 0.
     */
    public int  pageIndex,pageSize = 20;
}
