/*
 * Gathers an order placed under the ApiCode "Business/Order/Add": member and contact data,
 * delivery type and address, coupon and discount amounts, and the StockUpGoodsIdsBean item list.
 * It can also carry staff, payment, points-deduction and password data. Both constructors start
 * with the same twelve parameters, memberId through items, in the same order. The shorter one then
 * takes docType, cardNo and billDay and leaves the staff, payment and password fields at Java
 * defaults: null for references and 0.0 for realMoney and deductMoney. The longer one sets those
 * fields as well.
 */
package com.talvonia.tryshopping.entity.request.stock;

import com.talvonia.tryshopping.entity.model.place.StaffsBean;
import com.talvonia.tryshopping.entity.model.stock.StockUpGoodsIdsBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

import java.util.List;

//订货下单
@ApiCode("Business/Order/Add")
public class NewConfirmOrderGoBuyRequest extends BaseRequest {
    private String itemId;
    private String specId;
    private String memberId;
    private String memberName;
    private String deliveryType;
    /**
     * The amounts are primitive doubles, so an amount the caller does not supply is 0.0, never
     * null, and cannot be told apart from a real zero.
     */
    private double couponMoney;
    private double discountMoney;
    private String address;
    private String remark;
    /**
     * couponIds and items keep the caller's own list objects without a copy, so changing those
     * lists after construction changes this request.
     */
    private List<String> couponIds;
    private String msgCode;
    private String consignee;
    private String phone;
    private List<StockUpGoodsIdsBean> items;
    private String docType;
    private String cardNo;
    /**
     * Both constructors require billDay, so it is always set explicitly, 0 included.
     */
    private int billDay;
    private List<StaffsBean> staffs;
    private String planId;

    private double realMoney;//付款金额
    private String pid;//收款单id

    private String takeExpiryDate;//提货日期
    private String isDeduct;//是否抵扣积分
    private String pendId;//订单id
    private String userId;//员工id
    private String userName;//员工名称
    private double deductMoney;//抵扣金额
    private String payType;
    private String payMsgCode;

    /**
     * pwdType, payPwdType and payPwd are set only by the longer constructor; with the shorter one
     * they stay null.
     */
    private String pwdType;//是否用过密码

    private String payPwdType;// 支付密码类型
    private String payPwd;// 支付密码

    public NewConfirmOrderGoBuyRequest(String memberId, String memberName, String deliveryType, double couponMoney, double discountMoney, String address, String remark, List<String> couponIds, String msgCode, String consignee, String phone, List<StockUpGoodsIdsBean> items, String docType, String cardNo, int billDay) {
        this.memberId = memberId;
        this.memberName = memberName;
        this.deliveryType = deliveryType;
        this.couponMoney = couponMoney;
        this.discountMoney = discountMoney;
        this.address = address;
        this.remark = remark;
        this.couponIds = couponIds;
        this.msgCode = msgCode;
        this.consignee = consignee;
        this.phone = phone;
        this.items = items;
        this.docType = docType;
        this.cardNo = cardNo;
        this.billDay = billDay;
    }

    /**
     * Here docType comes after pid, and cardNo and billDay come after payMsgCode, unlike in the
     * shorter constructor. Positional calls must therefore follow this parameter list, not the
     * field order.
     */
    public NewConfirmOrderGoBuyRequest(String memberId, String memberName, String deliveryType, double couponMoney, double discountMoney, String address, String remark, List<String> couponIds, String msgCode, String consignee, String phone, List<StockUpGoodsIdsBean> items, List<StaffsBean> staffs, String planId, double realMoney, String pid, String docType, String takeExpiryDate, String isDeduct, String pendId, String userId, String userName, double deductMoney, String payType, String payMsgCode, String cardNo, int billDay, String pwdType, String payPwdType, String payPwd) {
        this.memberId = memberId;
        this.memberName = memberName;
        this.deliveryType = deliveryType;
        this.couponMoney = couponMoney;
        this.discountMoney = discountMoney;
        this.address = address;
        this.remark = remark;
        this.couponIds = couponIds;
        this.msgCode = msgCode;
        this.consignee = consignee;
        this.phone = phone;
        this.items = items;
        this.staffs = staffs;
        this.planId = planId;
        this.realMoney = realMoney;
        this.pid = pid;
        this.docType = docType;
        this.takeExpiryDate = takeExpiryDate;
        this.isDeduct = isDeduct;
        this.pendId = pendId;
        this.pendId = pendId;
        this.userId = userId;
        this.userName = userName;
        this.deductMoney = deductMoney;
        this.payType = payType;
        this.payMsgCode = payMsgCode;
        this.cardNo = cardNo;
        this.billDay = billDay;
        this.pwdType = pwdType;
        this.payPwdType = payPwdType;
        this.payPwd = payPwd;
    }
}
