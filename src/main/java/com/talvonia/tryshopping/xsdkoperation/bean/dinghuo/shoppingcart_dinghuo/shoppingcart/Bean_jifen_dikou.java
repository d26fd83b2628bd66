package com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.shoppingcart;

import java.io.Serializable;

//"amountCardinalNumber": 0,
//          "availableDeductAmount":0,
//          "hasDeductAmount": 0,
//          "hasDeductIntegral":0,
//          "integral": 0,
//          "integralCardinalNumber":0,
//          "limitDeduct": 0,
//          "limitDeductAmount": 0,
//          "limitDeductRate": 0,
//          "status": "1"
public class Bean_jifen_dikou implements Serializable {


    /**
     * 金额基数
     */
    public double amountCardinalNumber;


    /**
     * 可用 抵扣 金额
     */
    public double availableDeductAmount;

    /**
     * 获取已设置的抵扣金额
     */
    public double hasDeductAmount;

    /**
     * 已抵扣的积分
     */
    public double hasDeductIntegral;

    /**
     * 积分
     */
    public double integral;

    /**
     * 积分基数
     */
    public double integralCardinalNumber;

    /**
     * 限制是否抵扣 1.限制 0.不限制
     */
    public double limitDeduct;

    /**
     * 限制最大抵扣金额
     */
    public double limitDeductAmount;

    /**
     * 限制抵扣比例
     */
    public double limitDeductRate;

    /**
     *  状态 1 可用 2 积分不足 3 最大抵扣金额不足 4 无积分 5.商品超出限定适用范围 6.省 7 1.基础配置未开启 8 全部都不满足
     */
    public String status;

}
