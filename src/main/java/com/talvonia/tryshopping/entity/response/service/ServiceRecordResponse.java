/*
 * Carries a MemberItemBean and a CommonGoodsInfoBean list, the same two types
 * ServiceDetailResponse holds under the same names. Both read as null when unset, since nothing
 * here assigns them.
 */
package com.talvonia.tryshopping.entity.response.service;

import com.talvonia.tryshopping.entity.model.CommonGoodsInfoBean;
import com.talvonia.tryshopping.entity.model.MemberItemBean;
import com.talvonia.tryshopping.entity.response.common.BaseResponse;

import java.util.List;

public class ServiceRecordResponse extends BaseResponse {

    private MemberItemBean member;
    private List<CommonGoodsInfoBean> orderItem;

    public MemberItemBean getMember() {
        return member;
    }

    public List<CommonGoodsInfoBean> getOrderItem() {
        return orderItem;
    }
}
