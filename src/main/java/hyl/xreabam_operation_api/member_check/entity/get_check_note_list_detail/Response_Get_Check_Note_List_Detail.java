/*
 * Full detail of one check note: company, member and project data, the report's id, number and
 * date, the question text, and three image lists.
 */
package hyl.xreabam_operation_api.member_check.entity.get_check_note_list_detail;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.util.List;

public class Response_Get_Check_Note_List_Detail extends BaseResponse_Talvonia{

    public String companyName;
    public String memberName;
    public String memberPhone;
    public String memberSex;
    public String projectName;
    public String projectDetail;
    public String reportId;
    public String reportNo;
    public String reportDate;
    public String question;
    /**
     * All three image lists use the same item type, so each entry carries a URL and a sequence
     * number.
     */
    public List<Bean_CheckNoteList_Detail_Img> imgList;
    public List<Bean_CheckNoteList_Detail_Img> imgList2;
    public List<Bean_CheckNoteList_Detail_Img> imgList3;

}
