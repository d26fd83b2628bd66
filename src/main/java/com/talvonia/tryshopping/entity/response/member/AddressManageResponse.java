/*
 * Paged response that extends PageResponse with a DataLine list of AddressManageBean items, which
 * has a getter but no setter.
 */
package com.talvonia.tryshopping.entity.response.member;

import com.talvonia.tryshopping.entity.model.AddressManageBean;
import com.talvonia.tryshopping.entity.response.common.PageResponse;

import java.util.List;

public class AddressManageResponse extends PageResponse {

    private List<AddressManageBean> DataLine;


    public List<AddressManageBean> getDataLine() {
        return DataLine;
    }
}
