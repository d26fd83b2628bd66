package hyl.xreabam_operation_api.admin_assistant.entity.weixin;

/**
 * 微信支付签名信息, 同 com.talvonia.tryshopping.xsdkoperation.entity.weixin.Bean_weinxin_SignInfo
 */
public class Bean_weinxin_SignInfo extends com.talvonia.tryshopping.xsdkoperation.entity.weixin.Bean_weinxin_SignInfo {
}
