/*
 * Read-only bundle returned when an exchange is confirmed. It holds the expected visit timing, the
 * shared confirmation data, the new exchange item set against the old order items, and the member.
 * There are no setters, and each getter returns its stored reference directly. So a caller that
 * changes the returned list or a returned bean changes this response as well.
 */
package com.talvonia.tryshopping.entity.response;

import com.talvonia.tryshopping.entity.model.CommonGoodsInfoBean;
import com.talvonia.tryshopping.entity.model.ExchangeItemBean;
import com.talvonia.tryshopping.entity.model.MemberItemBean;
import com.talvonia.tryshopping.entity.model.ServiceConfirmBean;
import com.talvonia.tryshopping.entity.model.ServiceRegisterBean;
import com.talvonia.tryshopping.entity.response.common.BaseResponse;

import java.util.List;

/**
 * 描述：付款后返回的数据
 */
public class ToChangeConfirmResponse extends BaseResponse {

    private ServiceRegisterBean predict; //预计上门时间信息
    private ServiceConfirmBean confirm; //同预认购单的统一确认能效

    private ExchangeItemBean refund; //换货商品信息，新的
    private List<CommonGoodsInfoBean> orderItem; //订单商品列表，老的

    private MemberItemBean member; //顾客/会员信息

    public ExchangeItemBean getRefund() {
        return refund;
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
