/*
 * Serializable response that returns the table's unique number as the string tableUniqueNo.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.common;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;

public class Response_getuuid extends BaseResponse_Talvonia implements Serializable {
    public String tableUniqueNo;
}
