/*
 * Current user's profile: identity, group and company, type and audit state, server address,
 * token, head image with its width and height, and location as double latitude and longitude.
 */
package hyl.xreabam_operation_api.base.entity.get_user_info;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

public class Response_get_user_info extends BaseResponse_Talvonia {
    public String userCode;
    public String userName;
    public String sex;
    public String serverAddress;
    public String tokenId;
    public String groupId;
    public String groupName;
    public String companyId;
    public String companyName;
    public String userType;
    public String userAudit;
    public String fid;
    public String headImage;
    public String headImageUrl;
    public int himgWidth;
    public int himgHeigh;
    public double latitude;
    public double longitude;
}
