/*
 * One transaction row in a card's detail list, carried in Response_memberCardBagDetail.DataLine.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.member.card_bag;

/**
 * 会员卡包二级列表
 */
public class Bean_DataLine_cardbagMX {

    public String typeCode;//业务类型code:11.充值12.下线换卡13.系统换卡14.手工调整15.商城兑换21.商品出库22.储值消费23.售后服务24.手工实扣25.失效扣款
    public String companyName;//分公司名称
    public String createDate;//业务时间
    public String userType;//user-员工customer-顾客String
    public String createName;//业务员工名称
    public double money;//金额
    public String dCardOrderNo;//如果是会员卡消费，给会员卡编号
    public String remark;//业务说明
    public double rechargeMoney;
    /**
     * This balance is numeric, while Bean_DataJson_member_cardbag keeps its balance as a String,
     * so the two can't be mixed without parsing.
     */
    public double balance;//余额
    public double giftMoney;
}
