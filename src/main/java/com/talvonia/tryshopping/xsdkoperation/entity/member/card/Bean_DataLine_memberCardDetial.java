/*
 * Member card balances, read from the DataLine of Response_memberCardDetail.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.member.card;

import java.io.Serializable;

/**
 * 会员中心：“充值”里面的“会员卡可用余额，金额，赠送余额”的 Bean
 */
public class Bean_DataLine_memberCardDetial implements Serializable {

    public String memberId;
    public double shoppingAmount;//温馨余额
    /**
     * Unlike the other balances this one is a String, so it must be parsed before any arithmetic.
     */
    public String amountNo;//会员本金余额
    public double serviceAmount;//赠送余额
    public double amount;//可用
}
