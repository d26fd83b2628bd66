package com.talvonia.tryshopping.xsdkoperation.entity.diaobo;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

/**
 * 获取调拨出入库配置
 */
public class Request_diaobo_dbSetting extends BaseRequest_TokenId_Talvonia {
}
