/*
 * Holds only infoPage, private with a getter, in the same shape as BusinessDetailPageResponse; it
 * is null until set.
 */
package com.talvonia.tryshopping.entity.response.find;

import com.talvonia.tryshopping.entity.response.common.BaseResponse;

/**
 * 获取家居咨询详情 响应类
 *
 */
public class ConsultDetailResponse extends BaseResponse {

    private String infoPage;// 介绍页面富文本数据

    public String getInfoPage() {
        return infoPage;
    }
}
