package hyl.xreabam_operation_api.admin_assistant.entity.xin_liang_ji;

import java.util.List;

/**
 * Detail of a shared order with its item lines. Money and quantity fields are doubles, while dates
 * stay strings in whatever form the server sends.
 */
public class Bean_Order_getOrderShareDetail {

    /**
     * orderId : 订单ID
     * orderNo : 订单编码
     * orderDate : 订单时间
     * transWay : 运输方式
     * transWayCode : 运输代码
     * warehouse : 仓库名称
     * warehouseCode : 仓库代码
     * orderPlan : 订单方案
     * itemQuantity : 商品总数
     * consignee : 收货人姓名
     * consiPhone : 收货人电话
     * conAddress : 收货人地址
     * deliveryDate : 要求配送日期
     * remark : 客户备注
     * orderStatus : 订单状态
     * orderStatusName : 订单状态名称
     * carCode : 车牌号
     * sIDCard : 身份证号
     * ladDate : 打包时间
     * totalMoney : 总金额
     * expressFee : 快递费
     * preferentialMoney : 优惠金额
     * realTotalMoney : 实际总金额
     * totalQuantity : 总数量
     * payType : 支付方式
     * payStatus : 支付状态
     * payStatusName : 支付状态名称
     * payMoney : 支付金额
     * advAmount : 待支付金额
     * orderItems : 订单商品
     */

    public String orderId;
    public String orderNo;
    public String orderDate;
    public String transWay;
    public String transWayCode;
    public String warehouse;
    public String warehouseCode;
    public String orderPlan;
    public double itemQuantity;
    public String consignee;
    public String consiPhone;
    public String conAddress;
    public String deliveryDate;
    public String remark;
    public String orderStatus;
    public String orderStatusName;
    public String carCode;
    public String sIDCard;
    public String ladDate;
    public double totalMoney;
    public double expressFee;
    public double preferentialMoney;
    public double realTotalMoney;
    public double totalQuantity;
    public String payType;
    public String payStatus;
    public String payStatusName;
    public double payMoney;
    public double advAmount;
    /**
     * Null when the response has no items; check before looping.
     */
    public List<Bean_OrderItems_getOrderShareDetail> orderItems;

}
