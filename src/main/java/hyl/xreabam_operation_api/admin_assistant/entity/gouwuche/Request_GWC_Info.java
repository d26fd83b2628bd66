/*
 * Carries no fields of its own, only the inherited token-id request data.
 */
package hyl.xreabam_operation_api.admin_assistant.entity.gouwuche;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_GWC_Info extends BaseRequest_TokenId_Talvonia {

}
