package member_check.greendao.bean;

/**
 * 离线检查方案: 一组问题编码(qCodeListStr)对应的检查结果; 存于本地数据库
 */
public class OfflinePlan {
    public Long id;
    public String checkResultName;
    public String checkResultCode;
    public String qCodeListStr;
    public String checkResultStr;
}
