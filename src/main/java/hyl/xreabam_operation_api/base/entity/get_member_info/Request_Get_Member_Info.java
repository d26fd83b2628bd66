package hyl.xreabam_operation_api.base.entity.get_member_info;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

/**
 * 请求 用二维码对应的sn换取会员信息。
 */
public class Request_Get_Member_Info extends BaseRequest_TokenId_Talvonia {
    /**
     * 二维码生成的唯一标识。
     */
    public String sn;

}
