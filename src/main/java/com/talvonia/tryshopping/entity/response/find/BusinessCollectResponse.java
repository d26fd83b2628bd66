/*
 * Holds one string flag, isCollect, which is private with only a getter and is null until set
 * externally.
 */
package com.talvonia.tryshopping.entity.response.find;

import com.talvonia.tryshopping.entity.response.common.BaseResponse;

/**
 * 店铺收藏 店铺取消收藏
 *
 */
public class BusinessCollectResponse extends BaseResponse {

    private String isCollect;// 是否收藏:0.否；1.是

    public String getIsCollect() {
        return isCollect;
    }
}
