package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_goodDetail extends BaseRequest_TokenId_Talvonia {
//optType	整数	是	        1表示从商品列表进入，0表示从规格列表进入。查询规格属性
//specId	字符串	是	        当从规格列表进入时，表示规格Id;当商品属性时，表示商品Id。
    public String specId;
    /**
     * Decides how specId is read: 1 means specId holds a goods id, 0 means it holds a spec id.
     */
    public int optType;
}
