package com.talvonia.tryshopping.xsdkoperation.bean.gwc.gwc_detail;

import java.io.Serializable;

/**
 * 新建订单信息里 红包和返点一样
 */
public class Bean_rebatesReward_redoubled implements Serializable {
    /**
     * "redoubledId": "6118244586",     //倍率id
     * "redoubledMoney": 0,             //倍率值
     * "openFunction": 1,
     * "openFunctionMust": -1,
     * "redoubledName": "234",          //倍率名称
     * "redoubledIdValue": 3           //倍率金额
     * */

    //"rebatesReward": {    返点
    //"rebatesRewardId": "2563969751",         -111111111     //返点id
    //"rebatesRewardValue": 0.01,               //返点金额
    //"rebatesRewardCode": "3",


    public int openFunction;
    /**
     * openFunction and openFunctionMust use 1 for on and -1 for off.
     */
    public int openFunctionMust;
    /**
     * A string id. One sample is in floating-point notation, so never parse it as a number.
     */
    public String redoubledId;
    /**
     * A double because it can be fractional, such as 0.76.
     */
    public double redoubledIdValue;
    public String redoubledName;
    /**
     * The samples send -1, which is not a real amount, so check it before use.
     */
    public double redoubledMoney;
}
