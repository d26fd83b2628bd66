/*
 * Paged request from BaseRequest_Page_Talvonia that adds two plain String fields, bdate and edate,
 * with no format checked here.
 */
package hyl.xreabam_operation_api.admin_assistant.entity.mine;

import hyl.xreabam_operation_api.base.entity.BaseRequest_Page_Talvonia;

public class Request_zijin_mx extends BaseRequest_Page_Talvonia {
    public String bdate;
    public String edate;
}
