package hyl.xreabam_operation_api.boss.entity.dianwu;

public class Bean_dianwu_manage_list_item {
	//  "compPatrolId": "",
	//  "companyId": "",
	//  "companyImg": "",
	//  "companyName": "",
	//  "createDate": "",
	//  "explain": "",
	//  "itemNum": "0",
	//  "orderNo": "",
	//  "status": "",
	//  "statusName": "",
	//  "type": "",
	//  "typeName": ""
	public String compPatrolId;
	/**
	 * One patrol entry for a store. itemNum is an int here, though the sample shows "0" as a
	 * quoted string.
	 */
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
