package hyl.xreabam_operation_api.base.entity.get_user_question_type_list;

/**
 * 反馈与建议
 */
public class Bean_UserInfo_Question_Type {
    /**
     * 问题类型码
     */
    public String qTypeCode;
    /**
     * 问题类型
     */
    public String qTypeName;
}
