/*
 * Adds no fields to the base response; implementing Serializable lets instances be passed through
 * Java serialization.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;

public class Response_dinghuoAddressUpdate extends BaseResponse_Talvonia implements Serializable {
}
