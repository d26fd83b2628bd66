/*
 * Asks for the component goods of one master item, identified by fid.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.unpack_assemble;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_get_item_bom_goods extends BaseRequest_TokenId_Talvonia{
    public String fid;//String 非必填    主商品id
}
