/*
 * Read-only bundle returned when service details are confirmed. It holds the expected visit
 * timing, the shared confirmation data, the service info, the related order items and the member.
 * There are no setters, and each getter returns its stored reference directly. So a caller that
 * changes the returned list or a returned bean changes this response too.
 */
package com.talvonia.tryshopping.entity.response;

import com.talvonia.tryshopping.entity.model.CommonGoodsInfoBean;
import com.talvonia.tryshopping.entity.model.MemberItemBean;
import com.talvonia.tryshopping.entity.model.ServiceConfirmBean;
import com.talvonia.tryshopping.entity.model.ServiceItemBean;
import com.talvonia.tryshopping.entity.model.ServiceRegisterBean;
import com.talvonia.tryshopping.entity.response.common.BaseResponse;

import java.util.List;

/**
 * 描述：提交服务信息，确认时返回的数据
 */
public class ToServiceConfirmResponse extends BaseResponse {

    private ServiceRegisterBean predict; //预计上门时间信息
    private ServiceConfirmBean confirm; //同预认购单的统一确认能效

    private ServiceItemBean service; //服务信息
    private List<CommonGoodsInfoBean> orderItem; //可被的商品列表

    private MemberItemBean member; //顾客/会员信息

    public ServiceItemBean getService() {
        return service;
    }

    public MemberItemBean getMember() {
        return member;
    }

    public List<CommonGoodsInfoBean> getOrderItem() {
        return orderItem;
    }

    public ServiceRegisterBean getPredict() {
        return predict;
    }

    public ServiceConfirmBean getConfirm() {
        return confirm;
    }
}
