/*
 * Adds a single dhId string to BaseRequest_TokenId_Talvonia; Response_kaiban and
 * Response_confirm_jiaoban also carry a dhId.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.kaiban_jiaoban;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_jioaban_detail extends BaseRequest_TokenId_Talvonia {
    public String dhId;
}
