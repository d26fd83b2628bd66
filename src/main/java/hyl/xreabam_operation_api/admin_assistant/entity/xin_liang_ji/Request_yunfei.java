/*
 * Carries only an address id, the same string Request_checkKuCun sends.
 */
package hyl.xreabam_operation_api.admin_assistant.entity.xin_liang_ji;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_yunfei extends BaseRequest_TokenId_Talvonia {

    public String addressId ;//	地址id
}
