/*
 * Serializable card entry: a code and a description, plus service and goods amounts that are each
 * split into a recharged part and a gifted part.
 */
package com.talvonia.tryshopping.entity.model.member;

import java.io.Serializable;

public class Bean_mallCardList implements Serializable {
    public String code;//卡号
    public String content;//卡描述
    public double serviceRechargeAmount;//服务储值金额
    public double serviceGiftAmount;//服务赠送金额
    public double shoppingRechargeAmount;//商品储值金额
    public double shoppingGiftAmount;//商品赠送金额
}
