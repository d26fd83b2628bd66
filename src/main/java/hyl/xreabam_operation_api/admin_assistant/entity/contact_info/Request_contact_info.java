/*
 * Adds no fields; it sends only what its token-id base class holds.
 */
package hyl.xreabam_operation_api.admin_assistant.entity.contact_info;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_contact_info extends BaseRequest_TokenId_Talvonia {

}
