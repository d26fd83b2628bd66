/*
 * Adds payAmount as a double plus two String fields, serviceId and serviceNo. When never set,
 * payAmount reads 0.0 and the Strings read null.
 */
package com.talvonia.tryshopping.entity.response.service;

import com.talvonia.tryshopping.entity.response.common.BaseResponse;

public class ServiceToPayResponse extends BaseResponse {


    private double payAmount;
    private String serviceId;
    private String serviceNo;

    public double getPayAmount() {
        return payAmount;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getServiceNo() {
        return serviceNo;
    }
}
