package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

/*
商品选择（选择页）- 无门店专用

传递参数
{
   "tokenId":"<tokenId>",
   "specId":"",
   "barcode":"", // [非必输]
   "filterType":"", // [非必输]
   "addressId":""
}
*/
public class Request_SearchGoodDetail2 extends BaseRequest_TokenId_Talvonia {
    /**
     * The request sample marks barcode and filterType optional; specId and addressId carry no such
     * mark.
     */
    public String specId;
    public String barcode;
    public String filterType;

    public String addressId;
}
