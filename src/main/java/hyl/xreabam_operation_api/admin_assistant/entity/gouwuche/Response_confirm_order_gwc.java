/*
 * Holds a wide response. It has a money breakdown (totals, ySel sums, discount, coupon, express
 * fee and payMoney), plus two balances, each with an amount subtracted. It also has the lines in
 * DataLine, consignee data, delivery dates, the current plan with alternative plans, two coupon
 * lists and a member card payment block. It only stores values, and nothing here checks that the
 * sums agree.
 */
package hyl.xreabam_operation_api.admin_assistant.entity.gouwuche;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;
import java.util.List;

public class Response_confirm_order_gwc extends BaseResponse_Talvonia implements Serializable {
    /**
     * currentPlan : {"totalMoney":0,"realMoney":0,"promotionMoney":0,"discountMoney":0,"vipMoney":0,"creditMoney":0,"usableTotalSubtract":0,"creditTotalSubtract":0,"shopCartMoney":0,"couponMoney":0,"expressFee":0,"payMoney":0,"totalQty":0,"totalPromotionMoney":0,"ySelMoney":0,"ySelRealMoney":0,"ySelPromotionMoney":0,"ySelQty":0,"usableTotal":3,"creditTotal":223,"discountType":0,"shopCartQty":0,"nCouponQty":0,"orderType":0,"canbuyVip":0,"DataLine":[],"discountList":[],"couponList":[]}
     * usableTotal : 3
     * creditTotal : 223
     * shopCartMoney : 0
     * payMoney : 489.1
     * creditTotalSubtract : 489
     * usableTotalSubtract : 0
     * expressFee : 0
     * couponMoney : 0
     * nCouponQty : 0
     * yCouponQty : 303
     * totalQty : 6
     * totalPromotionMoney : 0
     * ySelMoney : 25000
     * ySelRealMoney : 25000
     * ySelPromotionMoney : 0
     * totalRealMoney : 489.1
     * ySelQty : 50
     * totalMoney : 489.1
     * needPay : 0
     * ySelItemNum : 71
     * pid :
     * discountMoney : 13.1
     * deliveryDates : [{"date":"12-09 周一","dates":[{"unCanUseTime":[{"begin":"19:54","end":"20:54"},{"begin":"20:52","end":"20:54"},{"begin":"21:04","end":"21:07"},{"begin":"21:12","end":"21:14"},{"begin":"17:58","end":"18:58"}],"deliveryId":"c20908e1f3d3417e80e43aafc6bd5d92","deliveryDate":"12-09","dateDatas":[{"weekDate":"周一","deliveryDate":"12-09 周一"}],"date":"09日 周一","dataLine":[{"date":"10:00","date2":"10:00","canUse":false},{"date":"11:00","date2":"11:00","canUse":false},{"date":"12:00","date2":"12:00","canUse":false},{"date":"13:00","date2":"13:00","canUse":false},{"date":"14:00","date2":"14:00","canUse":false},{"date":"15:00","date2":"15:00","canUse":false},{"date":"16:00","date2":"16:00","canUse":false},{"date":"17:00","date2":"17:00","canUse":false},{"date":"18:00","date2":"18:00","canUse":false},{"date":"19:00","date2":"19:00","canUse":false},{"date":"20:00","date2":"20:00","canUse":false},{"date":"21:00","date2":"21:00","canUse":false}],"time":"18:58","deliveryTimeEnd":"21:00","checked":false}]}]
     */

    public Bean_Plan currentPlan;
    /**
     * usableTotal and creditTotal pair with usableTotalSubtract and creditTotalSubtract. In the
     * sample, creditTotalSubtract is 489 while creditTotal is 223, so the types set no bound
     * between them.
     */
    public double usableTotal;
    public double creditTotal;
    public double shopCartMoney;
    public double payMoney;
    public double creditTotalSubtract;
    public double usableTotalSubtract;
    public double expressFee;
    public double couponMoney;
    /**
     * nCouponQty and yCouponQty are int counts, kept apart from couponMoney.
     */
    public int nCouponQty;
    public int yCouponQty;
    public int totalQty;
    public double totalPromotionMoney;
    public double ySelMoney;
    public double ySelRealMoney;
    public double ySelPromotionMoney;
    public double totalRealMoney;
    public int ySelQty;
    public double totalMoney;
    /**
     * needPay is a String although the sample shows 0. Reading it as a number needs parsing, and
     * it is null when absent.
     */
    public String needPay;
    public int ySelItemNum;
    /**
     * pid is a String and may be empty, as in the sample.
     */
    public String pid;
    /**
     * sendRequest, companyId and companyName do not appear in the sample and stay null when unset.
     */
    public String sendRequest;
    public String companyId;
    public String companyName;
    public double discountMoney;
    /**
     * consigneeInfo2 and consigneeInfo are independent fields of the same type; nothing here
     * copies one into the other.
     */
    public Bean_ConsigneeInfo consigneeInfo2;
    public Bean_ConsigneeInfo consigneeInfo;
    public List<Bean_GWC_ListItem_shopCart> DataLine;
    /**
     * In the sample, each deliveryDates entry nests dates. Each date carries hourly slots in
     * dataLine with a canUse flag, plus unCanUseTime begin and end ranges.
     */
    public List<Bean_deliveryDates> deliveryDates;
    /**
     * orderPlans is a list of Bean_Plan kept beside the single currentPlan. Nothing here ties
     * currentPlan to an entry of the list.
     */
    public List<Bean_Plan> orderPlans;

    /**
     * coupons and unCoupons share the Bean_Coupon type but are separate lists, and each is null
     * when unset.
     */
    public List<Bean_Coupon> coupons;
    public List<Bean_Coupon> unCoupons;

    /**
     * mcardPay does not appear in the sample and stays null when unset.
     */
    public Bean_Member_Card_Pay_info mcardPay;


}
