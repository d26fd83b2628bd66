/*
 * Extends PageResponse with one list of BuyNeedItemBean rows, returned by getDataLine, which stays
 * null unless set reflectively.
 */
package com.talvonia.tryshopping.entity.response.service;

import com.talvonia.tryshopping.entity.model.BuyNeedItemBean;
import com.talvonia.tryshopping.entity.response.common.PageResponse;

import java.util.List;

public class BuyNeedResponse extends PageResponse {

    private List<BuyNeedItemBean> DataLine;

    public List<BuyNeedItemBean> getDataLine() {
        return DataLine;
    }
}
