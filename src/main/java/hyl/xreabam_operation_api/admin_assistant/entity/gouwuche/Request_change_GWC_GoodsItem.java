/*
 * Changes one cart row by shopCartId, with an int quantity and an isSelect string flag, unlike
 * Request_Edit_GWC_GoodsItem, which uses a long quantity.
 */
package hyl.xreabam_operation_api.admin_assistant.entity.gouwuche;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_change_GWC_GoodsItem extends BaseRequest_TokenId_Talvonia {

    /**
     * shopCartId : string
     * quantity : 1
     * isSelect : 1
     */

    public String shopCartId;
    public int quantity;
    public String isSelect;
}
