/*
 * Request for one page of a member's check note records, which optional advanced filter conditions
 * can narrow.
 */
package hyl.xreabam_operation_api.member_check.entity.get_check_note_list;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;
import hyl.xreabam_operation_api.base.entity.advance_filter.AdvanceFilterSearchCondition;

import java.util.List;

public class Request_Get_Check_Note_List extends BaseRequest_TokenId_Talvonia{

    public String memberId;

    /**
     * pageIndex and pageSize choose the page, and both are 0 unless the caller sets them.
     */
    public int pageIndex;
    public int pageSize;
    public List<AdvanceFilterSearchCondition> searchBeans;
}
