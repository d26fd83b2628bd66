/*
 * Request that holds only a list of Bean_req_orderAttrs, with no cart or item key at this level.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

import java.util.List;

/**
 * 修改 订单详情 的items attr
 */


public class Request_updatOrderDetailItemAttr extends BaseRequest_TokenId_Talvonia {
    public List<Bean_req_orderAttrs> attrs;
}
