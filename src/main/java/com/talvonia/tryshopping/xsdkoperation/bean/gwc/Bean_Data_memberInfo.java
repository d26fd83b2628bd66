package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

/**
 * Member summary shown at checkout; sex is a String with "1" for male and "0" for female.
 */
public class Bean_Data_memberInfo {
    /** 生日日期,格式yyyy-MM-dd*/
    public String birthDate;
    /** 储值卡余额*/
    public double cardAmount;
    /** 优惠券数量*/
    public int couponQty;
    /** 会员等级*/
    public String grade;
    /** 会员等级名称*/
    public String gradeName;
    /** 会员头像*/
    public String headImage;
    /** 会员id*/
    public String id;
    /** 积分*/
    public double integral;
    /** 最后一次交易时间*/
    public String lastOrderTime;
    /** 用户手机号*/
    public String phone;
    /** 服务卡余额*/
    public double serviceAmount;
    /** 用户性别，1=男，0=女*/
    public String sex;
    /** 累计消费*/
    public double shoppingAmount;
    /** 用户名称*/
    public String userName;
}
