/*
 * Carries the totals after a change to the selection, with no line data.
 */
package hyl.xreabam_operation_api.admin_assistant.entity.gouwuche;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;

public class Response_GWC_change_isAllSelect extends BaseResponse_Talvonia implements Serializable {
    /**
     * totalMoney : 13106.3
     * totalPromotionMoney : 0
     * totalRealMoney : 13106.3
     * totalQty : 31
     * ySelQty : 28
     * ySelPromotionMoney : 0
     * ySelRealMoney : 11856.3
     * ySelMoney : 11856.3
     */

    public double totalMoney;
    public double totalPromotionMoney;
    public double totalRealMoney;
    public int totalQty;
    /**
     * ySelQty and the ySel money fields can be smaller than the totals. In the sample, ySelQty is
     * 28 against a totalQty of 31, and ySelMoney is 11856.3 against a totalMoney of 13106.3.
     */
    public int ySelQty;
    public double ySelPromotionMoney;
    public double ySelRealMoney;
    public double ySelMoney;

}
