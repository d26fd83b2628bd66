/*
 * Serializable full view of one order, held by Response_order_detail: identifiers, dates,
 * warehouse and transport code, payment and status codes with names, consignee details, money
 * amounts, quantity counts and OrderList_Item lines.
 */
package hyl.xreabam_operation_api.admin_assistant.entity.order;

import java.io.Serializable;
import java.util.List;

public class Order_Detail implements Serializable{
    public String orderId;
    public String orderNo;
    public String ncOrderNo;

    public String orderDate;
    public String deliveryDate;
    public String ladDate;
    public String remark;
    public String warehouse;
    public String transWayCode;
//    1visa,4bill
    public String payType;

    public String orderStatus;
    public String orderStatusName;
    public String payStatus;
    public String payStatusName;
    public String orderPlan;

    public String consignee;
    public String consiPhone;
    public String conAddress;
    public String sIDCard;

    public double payMoney;

    public double expressFee;
    public double advAmount;
    public double realTotalMoney;
    public double totalMoney;
    public double preferentialMoney;
    public String carCode;

    public int itemQuantity;
    public int totalQuantity;

    /**
     * Same item type as OrderList_DataLine.itemList, but under a different field name.
     */
    public List<OrderList_Item> orderItems;
}
