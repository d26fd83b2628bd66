/*
 * Extends PageResponse with a private list of AddressManageBean entries; this class has no setter,
 * so getDataLine returns null until the field is filled.
 */
package com.talvonia.tryshopping.entity.response.mem;

import com.talvonia.tryshopping.entity.model.AddressManageBean;
import com.talvonia.tryshopping.entity.response.common.PageResponse;

import java.util.List;

/**
 * 地址管理
 *
 */
public class AddressManageResponse extends PageResponse {
    private List<AddressManageBean> DataLine;

    public List<AddressManageBean> getDataLine() {
        return DataLine;
    }
}
