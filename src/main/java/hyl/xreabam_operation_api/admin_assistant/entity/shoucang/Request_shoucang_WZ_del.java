package hyl.xreabam_operation_api.admin_assistant.entity.shoucang;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

import java.util.List;

/**
 * 收藏 文章 删除
 */
public class Request_shoucang_WZ_del extends BaseRequest_TokenId_Talvonia {

    /*
    参数列表：
    infoIds：323，422，444
    */
   public List<String> infoIds;
}
