package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli;

import hyl.xreabam_operation_api.base.entity.BaseRequest_Page_Talvonia;

/*
	openapi/zjgl/list
		资金管理列表
	
	参数：
	taskType: 	String 	是 	类型(1、账期、2单据) 
	TransTypeCode 	String 	否 	交易类型(1: 进货退款、2: 销售退款、3: 进货打款、4: 销售入账) 
	StarDate 	String 	否 	开始时间 
	EndDate 	String 	否 	结束时间 
	Other 	String 	否 	编号或批号

*/
public class Request_zijinguanliList extends BaseRequest_Page_Talvonia {
	/**
	 * Required; "1" asks for account-period rows and "2" for document rows.
	 */
	public String taskType;//	String	类型(1、账期、2单据)
	/**
	 * Optional filter whose codes 1 to 4 are listed in the class header; capitalized names are
	 * kept to match the wire keys.
	 */
	public String TransTypeCode;//	String	交易类型
	public String StarDate;//	String	开始时间
	public String EndDate;//	String	结束时间
	public String Other;//	String	编号或批号
}
