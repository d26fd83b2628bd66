/*
 * Asks for one page of goods, filtered by itemTypeCode, which is empty in the sample.
 */
package hyl.xreabam_operation_api.admin_assistant.entity.huoyuan;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_huoyuan_goods_item_list extends BaseRequest_TokenId_Talvonia {
    /**
     * itemTypeCode :
     * pageIndex : 1
     * pageSize : 10
     */

    public String itemTypeCode;
    /**
     * pageIndex and pageSize are int and default to 0 when unset; the sample uses 1 and 10.
     */
    public int pageIndex;
    public int pageSize;
    public String isShopCart;
    public String addressId;
}
