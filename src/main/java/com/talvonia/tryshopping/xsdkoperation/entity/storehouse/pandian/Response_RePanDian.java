/*
 * Reply returning a ckvId, the same field the recount request sends.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.storehouse.pandian;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

public class Response_RePanDian extends BaseResponse_Talvonia {
    public String ckvId;
}
