package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list;

import hyl.xreabam_operation_api.base.entity.BaseRequest_Page_Talvonia;

/*
商品选择（查询页）- 无门店专用

传递参数
{
    "tokenId":"<tokenId>",
    "sword":"",
    "sourceId":"1",
    "itemStatusId":"",
    "pageIndex":0,
    "pageSize":20,
    "queryType":"allProps", //  [非必输]
    "orderId":"", //   [非必输]
    "filterType":"", //  [非必输]
    "itemTypefCode":""  //  [非必输]
}
*/
public class Request_SearchGood2 extends BaseRequest_Page_Talvonia {

    /**
     * Field names match the keys in the request sample above, so renaming a field changes the key
     * that is sent.
     */
    public String sword;
    public String sourceId;
    public String itemStatusId;
    public String queryType;
    public String orderId;
    public String filterType;
    public String itemTypefCode;

    /**
     * These two fields are not in the request sample above.
     */
    public String supplierId;
    public String addressId;
}
