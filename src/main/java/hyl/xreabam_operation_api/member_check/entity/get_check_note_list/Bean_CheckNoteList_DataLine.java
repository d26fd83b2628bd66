package hyl.xreabam_operation_api.member_check.entity.get_check_note_list;

import java.io.Serializable;

/**
 * Serializable so one row can be passed whole between screens.
 */
public class Bean_CheckNoteList_DataLine implements Serializable{

    /**
     * reportDate	会检时间
     * reportNo	编号
     * companyName    公司名称
     * reportId
     * optName	收单人姓名
     */

    public String reportDate;
    public String reportNo;
    public String companyName;
    /**
     * reportId is the key sent to request this report's detail.
     */
    public String reportId;
    public String optName;
}
