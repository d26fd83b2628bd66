package com.talvonia.tryshopping.xsdkoperation.entity.users_gl;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

//权限中心-集团账号-账号编辑账号
public class Request_UsersGLEdit extends BaseRequest_TokenId_Talvonia {

	/**
	 * fId names the account being edited; the other fields carry its new values.
	 */
	public String fId;
	public String entryTime; //入职日期
	public String userCode;
	public String userName;
	public String staffCode;//员工编号
	public String remark;
	/**
	 * sex is a String code, not an int.
	 */
	public String sex;// 0:女，1:男

	/**更新类型*/
	public int isGroupActive;/*0 申请，1 启用，2 禁用，3 删除，4 离职*/


}
