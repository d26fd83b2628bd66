/*
 * Holds an order placed under the ApiCode "Business/GOrder/Add": member, amount, delivery, coupon,
 * contact and cardNo data, plus optional staff and payment data. The shorter constructor sets
 * thirteen fields and leaves staffs, isDeduct, userId, userName, payType and payMsgCode null and
 * deductMoney at 0.0. The longer one sets those as well. Unlike NewConfirmOrderGoBuyRequest, it
 * carries totalMoney and has no item list.
 */
package com.talvonia.tryshopping.entity.request.stock;

import com.talvonia.tryshopping.entity.model.place.StaffsBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

import java.util.List;

@ApiCode("Business/GOrder/Add")
public class QuickGOrderRequest extends BaseRequest {
    private String memberId;//	String	会员id（非会员下单传0）
    private String memberName;//	String	会员姓名
    /**
     * The amounts are primitive doubles, so a missing amount reads as 0.0 and cannot be told apart
     * from a real zero.
     */
    private double  totalMoney;//	Number	原价总金额（传商品成交价总金额）
    private String deliveryType;//	String	配送方式（1.到店取 2.物流 3.配送）
    private double couponMoney;//	Number	红包金额
    private double discountMoney;//	Number	折扣金额
    private String address;//	String	地址id
    private String remark;//	String	客户留言
    /**
     * The constructor stores the caller's list without copying it, so later edits to that list
     * carry through to this request.
     */
    private List<String> couponIds;//	Array	优惠券id
    private String msgCode;//	String	密码
    private String consignee;//	String	联系人
    private String phone;//	String	联系电话

    private String cardNo;//	String	银行卡号(使用积分支付时，不传)
    private List<StaffsBean> staffs;//	Array	店员数据
    private String isDeduct;//是否抵扣积分
    private String userId;//员工id
    private String userName;//员工名称
    private double deductMoney;//抵扣金额
    /**
     * payType is a String, so the codes listed above are held as text such as "1", not as numbers.
     */
    private String payType;//1：现金 2：银行转账 3：刷卡 4：二维码 5：圈存 6：储值卡  7：企业微信支付 8：（现金+转账） 9：（储值卡+现金）10：（储值卡+转账） 11：（圈存+二维码） 12：（刷卡+二维码）13：周转卡
    private String payMsgCode;

    private String installType;//安装类型（1现场安装，2邮寄安装）
    private String deliveryDate;//发货日期
    private String installDate;//安装日期
    private double earnestMoney;//订金
    private String isEarnest;//是否预订

    public QuickGOrderRequest(String memberId, String memberName, double totalMoney, String deliveryType, double couponMoney, double discountMoney, String address, String remark, List<String> couponIds, String msgCode, String consignee, String phone, String cardNo) {
        this.memberId = memberId;
        this.memberName = memberName;
        this.totalMoney = totalMoney;
        this.deliveryType = deliveryType;
        this.couponMoney = couponMoney;
        this.discountMoney = discountMoney;
        this.address = address;
        this.remark = remark;
        this.couponIds = couponIds;
        this.msgCode = msgCode;
        this.consignee = consignee;
        this.phone = phone;
        this.cardNo = cardNo;
    }

    /**
     * Both constructors put cardNo last. Here staffs through payMsgCode sit between phone and
     * cardNo, so turning a short-form call into a long-form one means inserting arguments, not
     * appending them.
     */
    public QuickGOrderRequest(String memberId, String memberName, double totalMoney, String deliveryType, double couponMoney, double discountMoney, String address, String remark, List<String> couponIds, String msgCode, String consignee, String phone, List<StaffsBean> staffs, String isDeduct, String userId, String userName, double deductMoney, String payType, String payMsgCode, String cardNo) {
        this.memberId = memberId;
        this.memberName = memberName;
        this.totalMoney = totalMoney;
        this.deliveryType = deliveryType;
        this.couponMoney = couponMoney;
        this.discountMoney = discountMoney;
        this.address = address;
        this.remark = remark;
        this.couponIds = couponIds;
        this.msgCode = msgCode;
        this.consignee = consignee;
        this.phone = phone;
        this.staffs = staffs;
        this.isDeduct = isDeduct;
        this.userId = userId;
        this.userName = userName;
        this.deductMoney = deductMoney;
        this.payType = payType;
        this.payMsgCode = payMsgCode;
        this.cardNo = cardNo;
    }
}
