/*
 * Extends BaseResponse with a read-only DataLine list of ManageAdvertBean items, assigned nowhere
 * in this class.
 */
package com.talvonia.tryshopping.entity.response.mine;

import com.talvonia.tryshopping.entity.model.ManageAdvertBean;
import com.talvonia.tryshopping.entity.response.common.BaseResponse;

import java.util.List;

public class ManageAdvertResponse extends BaseResponse {

    private List<ManageAdvertBean> DataLine;//广告集合

    public List<ManageAdvertBean> getDataLine() {
        return DataLine;
    }
}
