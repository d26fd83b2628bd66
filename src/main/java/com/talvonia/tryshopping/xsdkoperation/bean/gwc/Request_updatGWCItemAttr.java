/*
 * Request that updates one item's attributes, addressed by specId and itemKey, with a remark and a
 * list of Bean_req_Attrs.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

import java.util.List;

/**
 * 购物车 修改Item的吊牌价和折扣
 */


public class Request_updatGWCItemAttr extends BaseRequest_TokenId_Talvonia {
    public String specId;
    public String itemKey;
    public String remark;
    public List<Bean_req_Attrs> attrs;
}
