package hyl.xreabam_operation_api.boss.entity.xundian;

import java.io.Serializable;

public class Bean_checkTypeList_item implements Serializable{
	//itemId 	检查项ID
	//manageCode 	检查项Code
	//manageName 	检查项名称
	public String itemId;
	/**
	 * One check item that can be picked when starting a check.
	 */
	public String manageCode;
	public String manageName;
}
