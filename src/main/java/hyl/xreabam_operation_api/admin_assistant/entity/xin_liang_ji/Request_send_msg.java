/*
 * Request holding an amount and a message type, both as strings.
 */
package hyl.xreabam_operation_api.admin_assistant.entity.xin_liang_ji;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_send_msg extends BaseRequest_TokenId_Talvonia {

    public String amount ;//	金额	String
    public String msgType ;//	短信类型
}
