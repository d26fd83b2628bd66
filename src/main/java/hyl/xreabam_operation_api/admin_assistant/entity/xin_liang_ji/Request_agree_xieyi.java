/*
 * Extends XRequest, not the TokenId base, and adds one user code.
 */
package hyl.xreabam_operation_api.admin_assistant.entity.xin_liang_ji;

import hyl.xsdk.sdk.api.operation.base.model.http.XRequest;

public class Request_agree_xieyi extends XRequest {
    public String userCode ;//	ID	String
}
