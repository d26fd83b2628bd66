/*
 * Serializable response whose data is a Bean_checkDaKuanOrder, with no other fields of its own.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.dinghuo;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;

public class Response_checkDaKuanOrder extends BaseResponse_Talvonia implements Serializable
{
public Bean_checkDaKuanOrder data;
}
