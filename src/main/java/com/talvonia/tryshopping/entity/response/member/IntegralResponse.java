/*
 * Extends PageResponse with a total available points value and a DataLine list of IntegralBean
 * entries, both read-only here.
 */
package com.talvonia.tryshopping.entity.response.member;

import com.talvonia.tryshopping.entity.model.IntegralBean;
import com.talvonia.tryshopping.entity.response.common.PageResponse;

import java.util.List;

/**
 * 描述：积分的返回
 */
public class IntegralResponse extends PageResponse {

    /**
     * 当前可用总积分
     */
    private double totalIntegral;

    /**
     * Holds the listed IntegralBean entries and reads as null when nothing has assigned it.
     */
    private List<IntegralBean> DataLine;

    public double getTotalIntegral() {
        return totalIntegral;
    }


    public List<IntegralBean> getDataLine() {
        return DataLine;
    }


}
