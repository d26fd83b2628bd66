/*
 * One page of MerchantBean items in a private DataLine with only a getter, so it reads null until
 * filled from outside.
 */
package com.talvonia.tryshopping.entity.response.find;

import com.talvonia.tryshopping.entity.model.MerchantBean;
import com.talvonia.tryshopping.entity.response.common.PageResponse;

import java.util.List;

// 商圈列表
public class MerchantResponse extends PageResponse {

    private List<MerchantBean> DataLine;

    public List<MerchantBean> getDataLine() {
        return DataLine;
    }

}
