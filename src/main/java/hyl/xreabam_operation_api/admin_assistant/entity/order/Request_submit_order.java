package hyl.xreabam_operation_api.admin_assistant.entity.order;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

import java.util.List;

/**
 * One request covers delivery and pickup, chosen by deliveryType; amounts are double.
 */
public class Request_submit_order extends BaseRequest_TokenId_Talvonia {
    public String consignee;//收货人
    public String phone;//收货人电话
    public String address;//送货地址
    public String conCode;//系统用户代码
    public String deliveryType;//送货方式：TRANSPORT=物流或者ZITI=自提
    public String deliveryDate;//送货日期
    public String remark;//留言
    public String transWayCode;//运输提示编号 如KD
    public String lineId;//收货线路id
    public String addressId;//收货地址id（代表最后一次选择的地址）
    public String payType;// 支付类型
    public double expressFee;//运费
    public double realMoney;//支付金额
    public double discountMoney;//优惠金额

    /**
     * Leave couponIds null or empty when no coupon is applied.
     */
    public List<String> couponIds;//优惠券Id集合

    public String planId;//包装方案ID

    /**
     * pid and payMsgCode are sent only when paying for the order.
     */
    public String pid;// 订单支付时传递的pid
    public String payMsgCode;// 订单支付时传递的code
    public String takeDate;//自提日期

    /**
     * Sent with the order to block a repeated submit.
     */
    public String msgCode;//防止重复提交验证码

}
