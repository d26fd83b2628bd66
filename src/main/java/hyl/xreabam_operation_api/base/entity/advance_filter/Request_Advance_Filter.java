/*
 * Advanced filter request that sends filterType and companyName with the inherited tokenId.
 */
package hyl.xreabam_operation_api.base.entity.advance_filter;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

//高级筛选专用的对象

public class Request_Advance_Filter extends BaseRequest_TokenId_Talvonia {


    public String filterType;
    public String companyName;
}
