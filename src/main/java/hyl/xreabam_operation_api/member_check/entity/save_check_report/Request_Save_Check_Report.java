/*
 * Request body for saving a member check report: the member, the question list, sex, age range
 * with its code and equipment id, plus the inherited token fields.
 */
package hyl.xreabam_operation_api.member_check.entity.save_check_report;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

import java.util.List;

public class Request_Save_Check_Report extends BaseRequest_TokenId_Talvonia {

    public String memberId;
    public List<String> imgList;            //检查图
    public List<String> questionList;
    public String sex;
    public String ageScope;
    public String ageScopeCode;
    public String equipmentId;
}
