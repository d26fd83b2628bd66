/*
 * Response carrying the current store as defaultWhs, which is null if it was not set.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.diaobo;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

public class Response_diaobo_getCurrentMenDianId extends BaseResponse_Talvonia {
    public BeanCurrentMenDian defaultWhs;

}
