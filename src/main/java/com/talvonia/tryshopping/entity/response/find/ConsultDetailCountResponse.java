/*
 * Despite its name, carries four values: infoPage, the isCollect string flag, an int commentCount
 * and the ConsultBean householdInfo. All four are private with only getters, so none is assigned
 * here. commentCount reads 0 when unset and the rest read null.
 */
package com.talvonia.tryshopping.entity.response.find;

import com.talvonia.tryshopping.entity.model.ConsultBean;
import com.talvonia.tryshopping.entity.response.common.BaseResponse;

/**
 * 获取家居咨询评论数量 响应类
 *
 */
public class ConsultDetailCountResponse extends BaseResponse {

    private String infoPage;// 介绍页面富文本数据
    private String isCollect;// 是否收藏:0.否；1.是
    private int commentCount;// 评论数量
    private ConsultBean householdInfo;// 咨询信息

    public String getInfoPage() {
        return infoPage;
    }

    public String getIsCollect() {
        return isCollect;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public ConsultBean getHouseholdInfo() {
        return householdInfo;
    }
}
