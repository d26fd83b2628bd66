/*
 * Extends PageResponse with a read-only DataLine list of ServiceCommonBean items, assigned nowhere
 * in this class.
 */
package com.talvonia.tryshopping.entity.response.mine;

import com.talvonia.tryshopping.entity.model.ServiceCommonBean;
import com.talvonia.tryshopping.entity.response.common.PageResponse;

import java.util.List;

public class MyServiceResponse extends PageResponse {

    private List<ServiceCommonBean> DataLine;

    public List<ServiceCommonBean> getDataLine() {
        return DataLine;
    }
}
