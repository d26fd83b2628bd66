/*
 * Token-based request whose only own field, obtainSwitch, starts true unless the caller clears it.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.base;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

// 查询多币种
public class Request_huilvList extends BaseRequest_TokenId_Talvonia {
    public boolean obtainSwitch = true; // true：获取多币种开关
}
