/*
 * A Serializable response that bundles a default pay string, one Bean_DataJson_checkType_2 flag
 * set, and a list of Bean_DataJson_checkType name and code pairs.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.pay.check_type;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;
import java.util.List;

public class Response_check_type extends BaseResponse_Talvonia implements Serializable {
    public String payDefault;
    public Bean_DataJson_checkType_2 verificationType;
    public List<Bean_DataJson_checkType> DataJson;
}
