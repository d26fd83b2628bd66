package hyl.xreabam_operation_api.admin_assistant.entity.shoucang;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

import java.util.List;

/**
 *  收藏删除请求参数
 请求参数说明：
 esIds	是	键值数组
 partnerId	是	合作方编码
 tokenId	是	通行证
 */
public class Request_shoucang_del  extends BaseRequest_TokenId_Talvonia {

    /**
     * Deletes by ids alone, with no esType.
     */
    public List<String> esIds;
}
