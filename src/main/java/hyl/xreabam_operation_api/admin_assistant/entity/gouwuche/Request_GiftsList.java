/*
 * Asks for gifts by shopCartId, the same key Request_AddGift sends, plus the inherited token
 * fields.
 */
package hyl.xreabam_operation_api.admin_assistant.entity.gouwuche;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_GiftsList extends BaseRequest_TokenId_Talvonia {

    /**
     * shopCartId : string
     */

    public String shopCartId;
}
