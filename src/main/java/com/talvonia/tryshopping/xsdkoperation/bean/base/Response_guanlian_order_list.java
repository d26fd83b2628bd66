/*
 * Response whose sourceJson list holds Bean_SourceJson_guanlian_order rows, keyed as in the sample
 * JSON above the ErrorCode field.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.base;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;
import java.util.List;

public class Response_guanlian_order_list extends BaseResponse_Talvonia implements Serializable {

    //        {"ErrorCode":0,"Status":"Success","sourceJson":[{"orderId":"","orderType":"","orderTypeName":"","docTypeName":"","orderNo":"","statusName":"","createDate":"","companyId":"","companyName":"","remark":"","quantity":0,"createName":"","outOrderNo":""}]}
    public String ErrorCode;
    /**
     * Element fields mirror the sample object's keys one for one, with quantity as a double.
     */
    public List<Bean_SourceJson_guanlian_order> sourceJson;
}
