/*
 * Wraps one data bean in the data field; Serializable lets the whole response be passed through
 * Java serialization.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;

/**查询物流费用规则返回实体*/
public class Response_wuliushang extends BaseResponse_Talvonia implements Serializable{
    public Bean_wuliushang_data data;
}
