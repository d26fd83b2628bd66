/*
 * Carries a goods type list in DataLine. The field is private with no setter here, so getDataLine
 * yields null if it was never filled.
 */
package com.talvonia.tryshopping.entity.response.common;

import com.talvonia.tryshopping.entity.model.CommonGoodsTypeBean;

import java.util.List;

/**
 * 所有类型共用一个类，存储后改变bean即可
 */

public class CommonGoodsTypeResponse extends BaseResponse {

    private List<CommonGoodsTypeBean> DataLine;

    public List<CommonGoodsTypeBean> getDataLine() {
        return DataLine;
    }
}
