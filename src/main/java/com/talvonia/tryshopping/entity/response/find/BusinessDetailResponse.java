/*
 * Carries a store's collect flag, its BusinessBean and its comment count, each private with only a
 * getter. isCollect is a string, so callers compare it with "0" or "1", and an unset commentCount
 * reads 0.
 */
package com.talvonia.tryshopping.entity.response.find;

import com.talvonia.tryshopping.entity.model.BusinessBean;
import com.talvonia.tryshopping.entity.response.common.BaseResponse;

// 获取店铺
public class BusinessDetailResponse extends BaseResponse {

    private String isCollect;// 是否收藏:0.否；1.是
    private BusinessBean businessInfo;// 商家信息
    private int commentCount;

    public String getIsCollect() {
        return isCollect;
    }

    public BusinessBean getBusinessInfo() {
        return businessInfo;
    }

    public int getCommentCount() {
        return commentCount;
    }
}
