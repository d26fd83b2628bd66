package com.talvonia.tryshopping.xsdkoperation.entity.unpack_assemble;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

/**
 * Component goods of one bill of materials.
 */
public class Response_get_item_bom_goods extends BaseResponse_Talvonia {
    public Bean_get_item_bom_goods data;
}
