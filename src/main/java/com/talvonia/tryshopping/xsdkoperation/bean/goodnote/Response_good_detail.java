/*
 * Response holding one product's full record in item, plus its ErrorCode string.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.goodnote;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

public class Response_good_detail extends BaseResponse_Talvonia {

    public String ErrorCode;
    public Bean_Item_good item;
}
