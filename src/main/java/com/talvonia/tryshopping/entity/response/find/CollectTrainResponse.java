/*
 * Has the same shape as CollectResponse: one private string isCollect with only a getter, null
 * until filled.
 */
package com.talvonia.tryshopping.entity.response.find;

import com.talvonia.tryshopping.entity.response.common.BaseResponse;

/**
 * 添加或取消收藏
 *
 */
public class CollectTrainResponse extends BaseResponse {

    private String isCollect;// 是否收藏:0.否；1.是

    public String getIsCollect() {
        return isCollect;
    }
}
