/*
 * Extends BaseResponse with a headImage string and five int counters, each with a getter and no
 * setter. This class assigns none of them, so a count left unset reads as 0, which cannot be told
 * apart from a real zero, and headImage reads as null.
 */
package com.talvonia.tryshopping.entity.response.mine;

import com.talvonia.tryshopping.entity.response.common.BaseResponse;

public class MineCenterCountResponse extends BaseResponse {

    /**
     * 头像路径
     */
    private String headImage;
    /**
     * 未读投诉条数
     */
    private int advicesCount;
    /**
     * 售后数量
     */
    private int afterSaleCount;
    /**
     * 待处理订单
     */
    private int orderCount;
    /**
     * 未接收会员条数
     */
    private int memberCount;
    /**
     * 退货数量
     */
    private int returnSaleCount;

    public int getMemberCount() {
        return memberCount;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public int getAfterSaleCount() {
        return afterSaleCount;
    }

    public int getReturnSaleCount() {
        return returnSaleCount;
    }

    public int getAdvicesCount() {
        return advicesCount;
    }

    public String getHeadImage() {
        return headImage;
    }

}
