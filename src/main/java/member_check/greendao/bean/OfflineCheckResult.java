package member_check.greendao.bean;

/**
 * 离线保存的检查结果; 图片和问题列表为 json 字符串, isUpload 标记是否已上传
 */
public class OfflineCheckResult {
    public Long id;
    public String uuid;
    public String groupId;
    public String imgList_json;
    public String questionList_json;
    public String reportName;
    public String reportResult;
    public String reportDate;
    public String isUpload;
}
