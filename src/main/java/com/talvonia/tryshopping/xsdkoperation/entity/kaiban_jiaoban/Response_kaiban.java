/*
 * Returns only a dhId, the same field that Request_jioaban_detail sends.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.kaiban_jiaoban;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

public class Response_kaiban extends BaseResponse_Talvonia {
    public String dhId;
}
