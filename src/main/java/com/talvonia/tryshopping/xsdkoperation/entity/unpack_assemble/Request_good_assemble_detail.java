/*
 * Paged request for the component lines of one assembly document, chosen by its id.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.unpack_assemble;

import hyl.xreabam_operation_api.base.entity.BaseRequest_Page_Talvonia;

public class Request_good_assemble_detail extends BaseRequest_Page_Talvonia {
    public String mitemDisassemblyId;//String 非必填    根据id 查询详情
}
