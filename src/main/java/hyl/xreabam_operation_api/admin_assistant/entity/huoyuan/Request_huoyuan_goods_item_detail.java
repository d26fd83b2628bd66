/*
 * Asks for one goods detail by itemId. isShopCart is a String, shown as 1 in the sample.
 */
package hyl.xreabam_operation_api.admin_assistant.entity.huoyuan;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_huoyuan_goods_item_detail extends BaseRequest_TokenId_Talvonia {
    /**
     * itemId : 1122425430857524231
     * isShopCart : 1
     */

    public String itemId;
    public String isShopCart;
}
