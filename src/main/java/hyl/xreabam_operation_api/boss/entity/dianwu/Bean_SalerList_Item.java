/*
 * One staff entry of the store staff list; every field is a String, including the code fields such
 * as sex, status and userType.
 */
package hyl.xreabam_operation_api.boss.entity.dianwu;

public class Bean_SalerList_Item {
	public String companyID;
	public String headImage;
	public String sex; //0-未知/1-男/2-女
	public String staffCompId;
	public String status; //状态（-1-注销，0-禁用，1-启用）
	public String statusName;
	public String userCode;
	public String userName;
	public String userType;
	public String userTypeName;
	public String companyName;

}
