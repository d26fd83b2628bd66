/*
 * Request to preview a report, built from a type and the list of chosen question strings.
 */
package hyl.xreabam_operation_api.member_check.entity.preview_report;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

import java.util.List;

public class Request_Preview_Report extends BaseRequest_TokenId_Talvonia{

    public String type;
    public List<String> questionList;
}
