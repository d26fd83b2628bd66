/*
 * Extends PageResponse with a ServiceCommonBean list from getDataLine, which is null unless set
 * reflectively.
 */
package com.talvonia.tryshopping.entity.response.service;

import com.talvonia.tryshopping.entity.model.ServiceCommonBean;
import com.talvonia.tryshopping.entity.response.common.PageResponse;

import java.util.List;

public class ServiceCommonResponse extends PageResponse {
    private List<ServiceCommonBean> DataLine;

    public List<ServiceCommonBean> getDataLine() {
        return DataLine;
    }
}
