/*
 * Serializable summary of one order in Response_order_list: identifiers, status codes with their
 * display names, payment type, two money totals, two quantity counts and its OrderList_Item lines.
 */
package hyl.xreabam_operation_api.admin_assistant.entity.order;

import java.io.Serializable;
import java.util.List;

public class OrderList_DataLine implements Serializable{
    public String orderId;
    public String orderNo;
    public String orderDate;
//    订单状态 0.未提交;1.待付款；2.已取消;3.待发货;4.已发货；5.已收货；6.已完成
//    订单支付订单信息
//    0表示未支付
//    如果出现非1的情况，直接原样显示【支付状态】字段的名称即可。
    public String payStatus;

    //"01": "供应商拒绝"
    //"02": "超时未处理"
    public String orderStatus;
    /**
     * Display texts that pair with the status code fields above.
     */
    public String orderStatusName;
    public String payStatusName;
    public String payType;//支付方式 1为银联，3为支付宝
    public double realMoney;
    public double totalMoney;

    public int totalQuantity;
    public int itemQuantity;

    public List<OrderList_Item> itemList; //商品列表

}
