package hyl.xreabam_operation_api.admin_assistant.entity.shoucang;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

import java.util.List;

/**
 请求参数说明：
 esType	是	收藏类型(文章2：收藏文章  物品1：收藏物品 服务级别3：收藏服务级别)"物品1："
 esIds	是	键值数组
 partnerId	是	合作方编码
 tokenId	是	通行证
 */
public class Request_shoucang_add extends BaseRequest_TokenId_Talvonia {

    /**
     * Per the comment above, 1 is goods, 2 is articles, 3 is service level.
     */
    public String esType;
    /**
     * Several ids can be collected in one request.
     */
    public List<String> esIds;
}
