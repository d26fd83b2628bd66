/*
 * Carries a list of FilterBean options in DataLine, which getDataLine returns without copying.
 */
package com.talvonia.tryshopping.entity.response.common;

import com.talvonia.tryshopping.entity.model.FilterBean;

import java.util.List;

public class FilterResponse extends BaseResponse {

    public List<FilterBean> DataLine;

    public List<FilterBean> getDataLine() {
        return DataLine;
    }
}
