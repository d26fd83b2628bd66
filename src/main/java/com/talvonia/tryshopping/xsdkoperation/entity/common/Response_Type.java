/*
 * Serializable response holding the current time as a string, a single common type entry, and an
 * int extvalue.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.common;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;

public class Response_Type extends BaseResponse_Talvonia implements Serializable {
    public String nowDate;//	现在时间	STRING(20)
    public BeanType CommonData;//	CommonType	
    public int extvalue;//入库数量符号是否相反 标识(账期距离)
}
