/*
 * Adds only a list of Bean_req_orderAttrs entries to BaseRequest_TokenId_Talvonia; the list starts
 * null until assigned.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.order;

import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_req_orderAttrs;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

import java.util.List;

public class Request_orderDetail_updateUniqueCodeAttr extends BaseRequest_TokenId_Talvonia {
    public List<Bean_req_orderAttrs> attrs;
}
