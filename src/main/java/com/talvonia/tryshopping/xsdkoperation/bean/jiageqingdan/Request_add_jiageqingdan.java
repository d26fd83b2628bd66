/*
 * Request body for adding a price list, which adds the name, fID, company and an integer state to
 * its token-id base.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.jiageqingdan;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_add_jiageqingdan extends BaseRequest_TokenId_Talvonia {

    public String priceName; //名称
    public String fID; //fid
    public String companyId; //公司
    public int state;//状态
}
