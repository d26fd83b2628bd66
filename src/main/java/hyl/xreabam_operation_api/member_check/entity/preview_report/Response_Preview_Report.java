/*
 * Report preview reply, holding the check result's name and its text.
 */
package hyl.xreabam_operation_api.member_check.entity.preview_report;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

public class Response_Preview_Report extends BaseResponse_Talvonia {

    public String checkResultName;
    public String checkResultStr;
}
