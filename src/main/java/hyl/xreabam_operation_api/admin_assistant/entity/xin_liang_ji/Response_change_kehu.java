/*
 * Bundles company, group and user identifiers, fid, a tokenId, one address entry and a list of
 * Bean_FunConfigs.
 */
package hyl.xreabam_operation_api.admin_assistant.entity.xin_liang_ji;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;
import hyl.xreabam_operation_api.base.entity.login.Bean_FunConfigs;
import hyl.xreabam_operation_api.base.entity.login.Bean_UserAddressListItem;

import java.util.List;

public class Response_change_kehu extends BaseResponse_Talvonia {
    public String companyCode;
    public String companyId;
    /**
     * A single Bean_UserAddressListItem object, not a list.
     */
    public Bean_UserAddressListItem addressMap;
    public List<Bean_FunConfigs> funConfigs;
    public String fid;
    public String groupCode;
    public String tokenId;
    public String groupId;
    public String userCode;
}
