/*
 * Paged request for the batches of one spec in one warehouse, with token and page fields from its
 * base class. The sample sends pageIndex 0.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.cunhuo;

import hyl.xreabam_operation_api.base.entity.BaseRequest_Page_Talvonia;

public class Request_cunhuoItemPici extends BaseRequest_Page_Talvonia {

    //"tokenId":"<TOKEN_ID>",
    //"pageIndex":0,
// "pageSize":10,
    //"specId":"12623168765339764",
    //"whsId":"12122131001111205"
    public String specId;
    public String whsId;

}
