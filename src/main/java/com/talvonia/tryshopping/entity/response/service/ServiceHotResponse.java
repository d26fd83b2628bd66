/*
 * Has the same shape as ServiceCommonResponse, a PageResponse with a ServiceCommonBean list from
 * getDataLine, but the two are separate types.
 */
package com.talvonia.tryshopping.entity.response.service;

import com.talvonia.tryshopping.entity.model.ServiceCommonBean;
import com.talvonia.tryshopping.entity.response.common.PageResponse;

import java.util.List;

public class ServiceHotResponse extends PageResponse {
    private List<ServiceCommonBean> DataLine;

    public List<ServiceCommonBean> getDataLine() {
        return DataLine;
    }
}
