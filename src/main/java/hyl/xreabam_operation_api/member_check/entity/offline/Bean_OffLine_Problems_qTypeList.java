/*
 * One problem category cached for offline use, named and coded, which reuses the online problem
 * groups for its questions.
 */
package hyl.xreabam_operation_api.member_check.entity.offline;

import hyl.xreabam_operation_api.member_check.entity.get_problems.Bean_ProblemsList;

import java.util.List;

public class Bean_OffLine_Problems_qTypeList {

    public String qTypeName;
    public String qTypeCode;
    public List<Bean_ProblemsList> questionList;
}
