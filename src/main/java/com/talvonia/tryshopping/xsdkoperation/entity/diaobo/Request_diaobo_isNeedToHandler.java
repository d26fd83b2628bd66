package com.talvonia.tryshopping.xsdkoperation.entity.diaobo;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

/**
 * 判断当前单子是否需要处理(失败信息 提示)不需要处理 不让接口 返回 dialog_message
 */
public class Request_diaobo_isNeedToHandler extends BaseRequest_TokenId_Talvonia {


    public String typeCode;//			调拨配货类型.
    /**
     * Capital A in the name is kept, so the serialized key starts with a capital letter too.
     */
    public String AllotOrderType;//			要处理的订单类型. C=出货中转 R=入货中转 O=正常调拨单
}
