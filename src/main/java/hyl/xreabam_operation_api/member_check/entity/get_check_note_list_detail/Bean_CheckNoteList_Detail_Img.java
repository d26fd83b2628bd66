/*
 * One image in a check note's detail, holding its URL and its sequence number as strings.
 */
package hyl.xreabam_operation_api.member_check.entity.get_check_note_list_detail;

public class Bean_CheckNoteList_Detail_Img {

    public String imgUrl;
    public String seqNo;
}
