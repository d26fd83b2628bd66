/*
 * Holds only infoPage, which is private with just a getter and stays null until set from outside.
 */
package com.talvonia.tryshopping.entity.response.find;

import com.talvonia.tryshopping.entity.response.common.BaseResponse;

/**
 * 获取店铺详情
 *
 */
public class BusinessDetailPageResponse extends BaseResponse {

    private String infoPage;// 介绍页面富文本数据

    public String getInfoPage() {
        return infoPage;
    }
}
