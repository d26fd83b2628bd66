/*
 * Adds to BaseResponse a private list of GoodsTypeBean entries with a getter and no setter, so it
 * starts null.
 */
package com.talvonia.tryshopping.entity.response.goods;

import com.talvonia.tryshopping.entity.model.goods.GoodsTypeBean;
import com.talvonia.tryshopping.entity.response.common.BaseResponse;

import java.util.List;

public class GoodsTypeResponse extends BaseResponse {

    private List<GoodsTypeBean> DataLine;

    public List<GoodsTypeBean> getDataLine() {
        return DataLine;
    }
}
