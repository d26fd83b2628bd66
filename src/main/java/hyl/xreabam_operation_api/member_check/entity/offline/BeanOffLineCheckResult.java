/*
 * Record of one check result saved offline. The image and question lists are stored as JSON
 * strings, so every field is a plain string and the record stays flat.
 */
package hyl.xreabam_operation_api.member_check.entity.offline;

/**
 * 动态增加 离线数据存储 实体类
 */
public class BeanOffLineCheckResult {

    public String uuid;
    public String groupId;
    public String imgList_json;
    public String questionList_json;
    public String reportName;
    public String reportResult;
    public String reportDate;

    /**
     * Leaves every field null, so the fields can be set one at a time afterwards.
     */
    public BeanOffLineCheckResult(){

    }

    /**
     * Arguments come in field order, and the two JSON arguments must already be serialized to
     * strings.
     */
    public BeanOffLineCheckResult(String uuid, String groupId, String imgList_json, String questionList_json, String reportName, String reportResult, String reportDate) {
        this.uuid = uuid;
        this.groupId = groupId;
        this.imgList_json = imgList_json;
        this.questionList_json = questionList_json;
        this.reportName = reportName;
        this.reportResult = reportResult;
        this.reportDate = reportDate;
    }
}
