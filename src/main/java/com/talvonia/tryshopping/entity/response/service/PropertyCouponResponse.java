/*
 * Extends PageResponse with one list of PropertyCouponBean rows, returned by getDataLine and null
 * when never set.
 */
package com.talvonia.tryshopping.entity.response.service;

import com.talvonia.tryshopping.entity.model.PropertyCouponBean;
import com.talvonia.tryshopping.entity.response.common.PageResponse;

import java.util.List;

public class PropertyCouponResponse extends PageResponse {
    private List<PropertyCouponBean> DataLine;

    public List<PropertyCouponBean> getDataLine() {
        return DataLine;
    }
}
