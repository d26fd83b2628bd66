/*
 * Payment response adding a trade serial number and nested signature information.
 */
package hyl.xreabam_operation_api.admin_assistant.entity.weixin;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

public class Response_weixin_payInfo extends BaseResponse_Talvonia {
    public String tradeNo;//	字符串	总部交易流水号
    public Bean_weinxin_SignInfo signInfo;//	签名信息
}
