/*
 * One role entry, as returned in Response_dianwu_rolesList.
 */
package hyl.xreabam_operation_api.boss.entity.dianwu;

public class Bean_rolesList_item {
	public String userType;
	public String userTypeName;
	public String imageUrl;

}
