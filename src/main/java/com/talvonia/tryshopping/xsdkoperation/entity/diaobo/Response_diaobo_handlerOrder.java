package com.talvonia.tryshopping.xsdkoperation.entity.diaobo;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

/**
 * Carries only the base result fields, so success is read from BaseResponse_Talvonia.
 */
public class Response_diaobo_handlerOrder extends BaseResponse_Talvonia {
}
