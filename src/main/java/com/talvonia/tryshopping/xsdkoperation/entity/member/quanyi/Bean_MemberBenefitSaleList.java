package com.talvonia.tryshopping.xsdkoperation.entity.member.quanyi;

import java.io.Serializable;
import java.util.List;

public class Bean_MemberBenefitSaleList implements Serializable {

    public String id;

    public String code;
    //会员权益短信内容
    public String remark;

    public int giveCount;// 赠送包数
    public double money;// 金额

    /**
     * giftCount of 0 means no validity period is given, so 0 is a real value and not just "unset".
     */
    public int giftCount;// 赠送包数   0代表不赠送有效期

    /**
     * The trailing notes speak of Y, but these flags are ints, so the server must send numbers
     * here.
     */
    public int isMemberBenefit;// 会员权益  Y表示开启会员权益
    public int isCoupon;// 优惠券  Y表示有优惠券
    public int isActivities;// 活动数量
    public int isIntegral;// 积分  Y表示有


    public int isPromotion;// 立即特卖  1：表示特卖 0：普通
    public String promotionBeginTime;
    public String promotionEndTime;

    public int isGive;// 赠送商品  1：表示有赠送商品0：普通
    public List<String> giveMsgList;//赠送商品集合（用来展示在列表里的）
    public String giveItemId;//赠送商品集合： xxxx，xxx，xxxx
    public String giveItemMsg;//赠送商品  xxx1，xxx2，xxx3

    public String integralValue;// 积分值（钱乘以多少）

    public int days; //使用天数


    public String memberBenefitDays;// 首次开通会员权益的天数   每个人只有一个
    /**
     * isUserSelect is set only on the client to mark the single template the user picked; a new
     * selection must clear the rest.
     */
    public boolean isUserSelect ;//标记用户手动选择的赠送模板（用来单选）

}
