/*
 * Carries one transfer order's detail in orderData along with its own page counters. It declares
 * PageIndex, TotalCount and PageCount itself because it extends BaseResponse rather than
 * PageResponse. As a result it has no isLastPage check.
 */
package com.talvonia.tryshopping.entity.response.allot;

import com.talvonia.tryshopping.entity.response.common.BaseResponse;
import com.talvonia.tryshopping.xsdkoperation.entity.diaobo.Bean_DiaoBoDetail;

import java.io.Serializable;

/**
 * 调拨单的具体信息
 */

public class AllotOrderDetailResponse extends BaseResponse implements Serializable {


    public int PageIndex;//显示的页号（第几页）
    public int TotalCount;//总记录数
    public int PageCount;

    public Bean_DiaoBoDetail orderData;


    public Bean_DiaoBoDetail getOrderData() {
        return orderData;
    }

    public void setOrderData(Bean_DiaoBoDetail orderData) {
        this.orderData = orderData;
    }

}
