/*
 * Extends PageResponse with a SourceCompanyProductBean list, returned by getDataLine, and no code
 * here sets that list.
 */
package com.talvonia.tryshopping.entity.response.service;

import com.talvonia.tryshopping.entity.model.SourceCompanyProductBean;
import com.talvonia.tryshopping.entity.response.common.PageResponse;

import java.util.List;

public class SourceCompanyProductResponse extends PageResponse {
    private List<SourceCompanyProductBean> DataLine;

    public List<SourceCompanyProductBean> getDataLine() {
        return DataLine;
    }
}
