package com.talvonia.tryshopping.xsdkoperation.entity.xiadanshouyin.gwc_result;

/**
 * Each flag takes 0 for closed and 1 for open. The int default is 0, so any flag missing from the
 * payload reads as hidden.
 */
public  class Bean_ButtonCtrl{
		//是否展示换购按钮(暂无功能所以无具体描述) 0:关闭，1：打开
	public int displayAdditionalButton;//否展示换购按钮(暂无功能所以无具体描述)int

		//	否展示赠品按钮(暂无功能所以无具体描述) 0:关闭，1：打开
	public int displayGiftButton;//否展示赠品按钮(暂无功能所以无具体描述)int

		//	否展示组合按钮(暂无功能所以无具体描述) 0:关闭，1：打开
	public int displayPackageButton;//否展示组合按钮(暂无功能所以无具体描述)int

		//	否展示自选品项按钮(暂无功能所以无具体描述) 0:关闭，1：打开
	public int displayAddOnItemButton;//否展示自选品项按钮(暂无功能所以无具体描述)int
}
