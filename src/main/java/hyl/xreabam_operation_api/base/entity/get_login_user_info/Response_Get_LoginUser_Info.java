/*
 * Profile of the logged-in user as the server returns it: group and company identity, user type,
 * status and audit, server addresses, token and head image.
 */
package hyl.xreabam_operation_api.base.entity.get_login_user_info;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

/**
 * 获取当前登录的用户信息
 */
public class Response_Get_LoginUser_Info extends BaseResponse_Talvonia {
    public String fid;
    public String groupId;
    public String groupName;
    public String companyId;
    public String companyName;
    public String userCode;
    public String userName;
    public String sex;
    /**
     * 1 商户
     * 2 楚商
     * 3 酒店
     * 4 订单
     * 5 联动
     * 6 工厂
     * 7 商圈
     * 8 股份
     * 9 仓储
     * 11 米兰
     * 12 香港销售中心
     * 13 新能源二级代理商
     * 101 超级管理员
     * 102 市场管理员
     * 103 服务商
     */
    public String userType;
    /**
     * Readable name that goes with the userType code listed above.
     */
    public String userTypeName;
    public String userStatus;
    /**
     * userStatus and userAudit are Strings, so compare them as text, not as numbers.
     */
    public String userAudit;
    public String serverAddress;
    public String inServerAddress;
    public String tokenId;
    public String headImage;
    public String headImageUrl;
    public String companyCode;
    public String industry;
}
