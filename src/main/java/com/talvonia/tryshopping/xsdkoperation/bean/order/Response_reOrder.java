/*
 * Adds nothing to BaseResponse_Talvonia except being Serializable; its body holds only a sample
 * reply with code, msg and data.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.order;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;

public class Response_reOrder extends BaseResponse_Talvonia implements Serializable {
    //{"code":200,"msg":"成功","data":{"orderId":"ED6BA6DC832AC3818D616AF876D35722","orderNo":"PH20180730163958"}}
}
