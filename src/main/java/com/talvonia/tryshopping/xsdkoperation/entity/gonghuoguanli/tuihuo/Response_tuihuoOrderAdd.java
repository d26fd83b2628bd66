/*
 * Reply to adding a return order; adds no fields to BaseResponse_Talvonia.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.tuihuo;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

public class Response_tuihuoOrderAdd extends BaseResponse_Talvonia {
}
