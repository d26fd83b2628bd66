/*
 * Extends PageResponse with a read-only DataLine list of MerchantBean items, assigned nowhere in
 * this class.
 */
package com.talvonia.tryshopping.entity.response.mine;

import com.talvonia.tryshopping.entity.model.MerchantBean;
import com.talvonia.tryshopping.entity.response.common.PageResponse;

import java.util.List;

public class MyTopicResponse extends PageResponse {

    private List<MerchantBean> DataLine;

    public List<MerchantBean> getDataLine() {
        return DataLine;
    }
}
