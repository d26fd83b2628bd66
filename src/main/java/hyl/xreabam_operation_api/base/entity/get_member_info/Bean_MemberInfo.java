/*
 * Member record nested in the member lookup result: status codes with readable names, contact and
 * birth data, points, card balance and number, registration and location, current and initial
 * company and staff, spending total and head image size.
 */
package hyl.xreabam_operation_api.base.entity.get_member_info;

public class Bean_MemberInfo {

    public String status;
    public String statusName;
    public String attentionStatus;
    public String attentionStatusName;
    public String headImage;
    public String sex;
    public String userName;
    public String nickName;
    public String phone;
    public String birthDate;
    public String inattentionDate;
    /**
     * integral is a whole-number count, while cardMoney and consumeAmount are doubles.
     */
    public int integral;
    public double cardMoney;
    public String cardNo;
    public String regType;
    public String regTypeName;
    public String regionName;
    public String provinceName;
    public String staffId;
    public String remark;
    public String grade;
    public String gradeName;
    public String groupId;
    public String companyId;
    public String companyName;
    public String staffName;
    public String cityName;
    public String qrCode;
    public String initCompanyId;
    public String initCompanyName;
    public String initStaffId;
    public String initStaffName;
    public double consumeAmount;
    public String headImageUrlFull;
    public int himgWidth;
    public int himgHeigh;
    public int serialVersionUID;
    public int isGetCard;
}
