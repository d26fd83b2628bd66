/*
 * One page of check note records, with four paging counters and the rows of this page in DataLine.
 */
package hyl.xreabam_operation_api.member_check.entity.get_check_note_list;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.util.List;

public class Response_Get_Check_Note_List extends BaseResponse_Talvonia{

    public int PageCount;
    public int PageIndex;
    public int PageSize;
    public int TotalCount;
    public List<Bean_CheckNoteList_DataLine> DataLine;

}
