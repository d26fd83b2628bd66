/*
 * Token-bearing request with one field, the common type code cTypeCode.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.common;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_Type extends BaseRequest_TokenId_Talvonia {
    public String cTypeCode;//	通用类型	STRING(50)	enmu:OUTBOUND_TYPE
}
