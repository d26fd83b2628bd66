/*
 * Extends PageResponse with a ServiceItemBean list, returned by getDataLine and null when never
 * set.
 */
package com.talvonia.tryshopping.entity.response.service;

import com.talvonia.tryshopping.entity.model.ServiceItemBean;
import com.talvonia.tryshopping.entity.response.common.PageResponse;

import java.util.List;

public class ServiceIndexResponse extends PageResponse {
    private List<ServiceItemBean> DataLine;

    public List<ServiceItemBean> getDataLine() {
        return DataLine;
    }
}
