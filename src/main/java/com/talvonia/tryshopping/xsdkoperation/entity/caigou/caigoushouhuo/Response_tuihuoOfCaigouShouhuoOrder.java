/*
 * Reply to a return against a purchase receipt; it adds no fields to BaseResponse_Talvonia.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.caigou.caigoushouhuo;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

public class Response_tuihuoOfCaigouShouhuoOrder extends BaseResponse_Talvonia {
    /**
     * "ErrorCode": "0",
     "logId": "08a059dd89ad48dea6944d10ec04b67e"
     */
}
