/*
 * Holds five int counts (members, orders, after-sale, return-sale and advices), each with its own
 * getter and setter.
 */
package com.talvonia.tryshopping.entity.model;

import java.io.Serializable;

/**
 * 我的个人中心数据
 */
public class MineCenterBean implements Serializable {

    /**
     * As primitive ints, all five counts read 0 until set, so a caller can't tell an unset count
     * from a real zero.
     */
    private int memberCount;
    private int orderCount;
    private int afterSaleCount;
    private int returnSaleCount;
    private int advicesCount;
    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public int getAfterSaleCount() {
        return afterSaleCount;
    }

    public void setAfterSaleCount(int afterSaleCount) {
        this.afterSaleCount = afterSaleCount;
    }

    public int getReturnSaleCount() {
        return returnSaleCount;
    }

    public void setReturnSaleCount(int returnSaleCount) {
        this.returnSaleCount = returnSaleCount;
    }

    public int getAdvicesCount() {
        return advicesCount;
    }

    public void setAdvicesCount(int advicesCount) {
        this.advicesCount = advicesCount;
    }


}
