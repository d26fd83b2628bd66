/*
 * Extends BaseResponse with one private list of GoodsTypeBean entries that has a getter but no
 * setter, so it starts null.
 */
package com.talvonia.tryshopping.entity.response.goods;

import com.talvonia.tryshopping.entity.model.goods.GoodsTypeBean;
import com.talvonia.tryshopping.entity.response.common.BaseResponse;

import java.util.List;

// 获取商品子类
public class GoodsSubTypeResponse extends BaseResponse {
    private List<GoodsTypeBean> DataLine;

    public List<GoodsTypeBean> getDataLine() {
        return DataLine;
    }
}
