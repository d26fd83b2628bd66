/*
 * Advanced filter request that sends filterType and companyName along with the tokenId copied from
 * XTempData.
 */
package hyl.xreabam_operation_api.base.entity.advanceFilter_new;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

//高级筛选专用的对象

public class Request_Advance_Filter_new extends BaseRequest_TokenId_Talvonia {

    public String filterType;
    public String companyName;

}
