/*
 * Session data of the logged-in user: identity, group and company, type, status and audit, server
 * address and token, profile and default address, cloud flag, agreement and password-change flags,
 * location, and the permission lists of menus, functions and function switches.
 */
package hyl.xreabam_operation_api.base.entity.login;

import java.io.Serializable;
import java.util.List;

public class Bean_Login implements Serializable {
    /**
     * 用户识别符
     */
    public String fid = "";
    public String groupId = "";
    public String groupName = "";
    public String companyId = "";
    public String companyName = "";
    public String userCode = "";
    public String userName = "";
    public String userType = "";
    public String userTypeName = "";
    /**
     * 获取用户服务器地址
     */
    public String serverAddress = "";
    /**
     * 获取用户token
     */
    public String tokenId = "";
    public String userStatus = "";
    /**
     * 0：待审核；1：已审核
     */
    public String userAudit = "";

    public String sex = "";
    public String scId = "";
    /**
     * The identity strings above start as empty strings, but the fields from here down start null
     * until they are filled.
     */
    public String headImage;
    public Bean_UserAddressListItem addressMap;
    public String headImageUrl;
    /**
     * 2	未提交；
     */
    public String companyStatus;
    public String groupCode;
    public String companyCode;
    public String industry;
    /**
     * 公有云：N
     * 私有云：Y
     */
    public String inServerAddress;
    public int hasTordeRel;

    public int isConsentAgreement;

    public int needChangePwd;

    public String longitude;
    public String latitude;
    public String loginWay;

    /**
     * 权限配置引用IDs
     */
  public List<Bean_Menus> menus;
    public List<Bean_Funs> funs;
    public List<Bean_FunConfigs> funConfigs;

}
