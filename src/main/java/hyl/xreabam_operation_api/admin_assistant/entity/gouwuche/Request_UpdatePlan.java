/*
 * Points a cart row, named by shopCartId, at a plan named by planId, the key Bean_Plan holds.
 */
package hyl.xreabam_operation_api.admin_assistant.entity.gouwuche;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_UpdatePlan extends BaseRequest_TokenId_Talvonia {

    /**
     * shopCartId : string
     * planId : string
     */

    public String shopCartId;
    public String planId;
}
