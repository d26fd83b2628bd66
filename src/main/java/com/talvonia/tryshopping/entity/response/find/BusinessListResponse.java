/*
 * One page of stores as BusinessBean items in a private DataLine with no setter, so it reads null
 * until filled from outside.
 */
package com.talvonia.tryshopping.entity.response.find;

import com.talvonia.tryshopping.entity.model.BusinessBean;
import com.talvonia.tryshopping.entity.response.common.PageResponse;

import java.util.List;

// 门店列表
public class BusinessListResponse extends PageResponse {

    private List<BusinessBean> DataLine;


    public List<BusinessBean> getDataLine() {
        return DataLine;
    }
}
