/*
 * A named group of problems, where typeName labels the items held in qList.
 */
package hyl.xreabam_operation_api.member_check.entity.get_problems;

import java.util.List;

public class Bean_ProblemsList {

    public String typeName;
    public List<Bean_ProblemsList_item> qList;
}
