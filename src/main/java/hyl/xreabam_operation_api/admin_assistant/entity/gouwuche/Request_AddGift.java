/*
 * Names a cart row by shopCartId and the chosen entry by pid, the key Bean_Gifts carries.
 */
package hyl.xreabam_operation_api.admin_assistant.entity.gouwuche;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_AddGift extends BaseRequest_TokenId_Talvonia {

    /**
     * shopCartId : string
     * pid : string
     */

    public String shopCartId;
    public String pid;
}
