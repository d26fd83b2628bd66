/*
 * Extends PageResponse with a private list of GoodsBean rows that only a getter exposes and
 * nothing here assigns.
 */
package com.talvonia.tryshopping.entity.response.goods;

import com.talvonia.tryshopping.entity.model.goods.GoodsBean;
import com.talvonia.tryshopping.entity.response.common.PageResponse;

import java.util.List;

/**
 * 商品
 */
public class GoodsResponse extends PageResponse{

    private List<GoodsBean> DataLine;

    public List<GoodsBean> getDataLine() {
        return DataLine;
    }
}
