/*
 * Extends BaseResponse with a read-only DataLine list of ManageTypeBean items, assigned nowhere in
 * this class.
 */
package com.talvonia.tryshopping.entity.response.mine;

import com.talvonia.tryshopping.entity.model.managetype.ManageTypeBean;
import com.talvonia.tryshopping.entity.response.common.BaseResponse;

import java.util.List;

public class ManageTypeResponse extends BaseResponse {

    private List<ManageTypeBean> DataLine;

    public List<ManageTypeBean> getDataLine() {
        return DataLine;
    }
}
