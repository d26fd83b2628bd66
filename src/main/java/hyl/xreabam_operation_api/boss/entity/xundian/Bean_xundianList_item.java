/*
 * One row of the patrol list, Serializable. It has the same fields as
 * Bean_dianwu_manage_list_item, with itemNum as an int.
 */
package hyl.xreabam_operation_api.boss.entity.xundian;

import java.io.Serializable;

public class Bean_xundianList_item implements Serializable{
	public String compPatrolId;
	public String companyId;
	public String companyImg;
	public String companyName;
	public String createDate;
	public String explain;
	public int itemNum;
	public String orderNo;
	public String status;
	public String statusName;
	public String type;
	public String typeName;
}
