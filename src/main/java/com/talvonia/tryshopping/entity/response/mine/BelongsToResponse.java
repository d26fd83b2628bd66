/*
 * Extends BaseResponse with a DataLine list of BelongsToCompanyBean items; the field is public and
 * also has a getter and a setter.
 */
package com.talvonia.tryshopping.entity.response.mine;

import com.talvonia.tryshopping.entity.model.BelongsToCompanyBean;
import com.talvonia.tryshopping.entity.response.common.BaseResponse;

import java.util.List;

public class BelongsToResponse extends BaseResponse {

    public List<BelongsToCompanyBean> DataLine;

    public List<BelongsToCompanyBean> getDataLine() {
        return DataLine;
    }

    /**
     * Stores the given reference without copying it.
     */
    public void setDataLine(List<BelongsToCompanyBean> DataLine) {
        this.DataLine = DataLine;
    }
}
