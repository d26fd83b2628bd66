/*
 * One store entry of the store list, Serializable, with int counts, a double pay total and strings
 * for all other fields.
 */
package hyl.xreabam_operation_api.boss.entity.dianwu;

import java.io.Serializable;

public class Bean_StoreList_Item implements Serializable{

	public String address;
	public String companyId;
	public String companyImg;
	public String companyName;
	public int totalDevelop;
	public int totalMsg;
	public double totalPayAmount;
	public String userName;
	public String userType;
	public String userTypeName;
}
