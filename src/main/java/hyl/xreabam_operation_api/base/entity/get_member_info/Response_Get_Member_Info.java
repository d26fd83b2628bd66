/*
 * Member lookup result: account profile fields such as subscribe flag, open and union IDs,
 * nickname, region and avatar, plus isMember and the nested memberInfo record.
 */
package hyl.xreabam_operation_api.base.entity.get_member_info;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

/**
 * 返回 用二维码对应的sn换取会员信息。
 */
public class Response_Get_Member_Info extends BaseResponse_Talvonia {

    public int subscribe;
    public String openID;
    public String unionID;
    public String nickName;
    /**
     * sex is an int here, while memberInfo keeps sex as a String.
     */
    public int sex;
    public String language;
    public String city;
    public String province;
    public String country;
    public String headImgUrl;
    public String remark;
    public String groupID;
    public String isMember;
    public Bean_MemberInfo memberInfo;
    public String memberId;
    public String sceneID;

}
