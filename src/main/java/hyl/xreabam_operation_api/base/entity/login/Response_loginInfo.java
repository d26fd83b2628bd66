/*
 * Logged-in user's info: role code, id and name, group fields, user identity, token, audit and
 * status, cloud and server address, login way, sysNo, sgId, sysName and head image.
 */
package hyl.xreabam_operation_api.base.entity.login;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

public class Response_loginInfo extends BaseResponse_Talvonia {

    public String roleCode;
    public String fid;
    public String groupName;
    public String groupCode;
    public String groupId;
    public String userCode;
    public String roleId;
    public String userName;
    public String roleName;
    public String sex;
    public String tokenId;
    /**
     * Longitude and latitude are Strings here, while Response_get_user_info holds them as doubles.
     */
    public String longitude;
    public String latitude;
    public String userAudit;
    public String industry;
    public String inServerAddress;
    public String loginWay;
    public String userStatus;
    public String serverAddress;
    public String sysNo;
    public String sgId;

    public String sysName;
    public String headImage;

}
