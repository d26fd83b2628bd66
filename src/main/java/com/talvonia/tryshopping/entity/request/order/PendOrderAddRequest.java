/*
 * Holds everything the PendOrder/Add route takes for a pending order: document type, member and
 * delivery details, contact data, discount and points deduction, coupons, plan and staff lists,
 * the acting user, a message code and a billing day value. The constructor stores every argument
 * as given, without checks or defaults.
 */
package com.talvonia.tryshopping.entity.request.order;

import com.talvonia.tryshopping.entity.model.place.StaffsBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

import java.util.List;

@ApiCode("PendOrder/Add")
public class PendOrderAddRequest extends BaseRequest {

    private String pendId;
    private String docType;
    private String memberId;
    private String deliveryType;
    /**
     * A String, so its date format is whatever the caller supplies; nothing here parses or checks
     * it.
     */
    private String takeExpiryDate;
    private double discountMoney;
    private String consignee;
    private String phone;
    private String address;
    private String remark;
    private String isDeduct;
    /**
     * couponIds and staffs are kept by reference and not copied, and a null list stays null.
     */
    private List<String> couponIds;
    private String planId;
    private String pid;
    private List<StaffsBean> staffs;
    private String userId;
    private String userName;
    private String msgCode;
    private double deductMoney; //会员积分抵扣的钱
    /**
     * The only int field. Being primitive, it can never be null and is 0 when the caller passes 0.
     */
    private int billDay;

    /**
     * Twenty positional parameters, many of them adjacent Strings. Pairs such as phone and
     * address, or userId and userName, can be swapped without a compile error, so callers must
     * follow this exact order.
     */
    public PendOrderAddRequest(String pendId, String docType, String memberId, String deliveryType, String takeExpiryDate, double discountMoney, String consignee, String phone, String address, String remark, String isDeduct, List<String> couponIds, String planId, String pid, List<StaffsBean> staffs, String userId, String userName, String msgCode, double deductMoney, int billDay) {
        this.pendId = pendId;
        this.docType = docType;
        this.memberId = memberId;
        this.deliveryType = deliveryType;
        this.takeExpiryDate = takeExpiryDate;
        this.discountMoney = discountMoney;
        this.consignee = consignee;
        this.phone = phone;
        this.address = address;
        this.remark = remark;
        this.isDeduct = isDeduct;
        this.couponIds = couponIds;
        this.planId = planId;
        this.pid = pid;
        this.staffs = staffs;
        this.userId = userId;
        this.userName = userName;
        this.msgCode = msgCode;
        this.deductMoney = deductMoney;
        this.billDay = billDay;
    }
}
