/*
 * Request carrying an item id plus the id and type of the source document it was opened from.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.storehouse;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_GoodDetail extends BaseRequest_TokenId_Talvonia {
    public String pid;
    public String sourceId;
    public String sourceType;//1-入库单 2-出库单 3-盘点 4-调拨单 5-履单
}
