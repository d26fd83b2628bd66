/*
 * Sends a single isSelect string flag, sample value "1", beside the token base fields.
 */
package hyl.xreabam_operation_api.admin_assistant.entity.gouwuche;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_GWC_change_isAllSelect extends BaseRequest_TokenId_Talvonia {

    /**
     * isSelect : 1
     */

    public String isSelect;
}
