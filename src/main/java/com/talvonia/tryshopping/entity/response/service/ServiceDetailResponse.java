/*
 * Groups five nested parts of one record into a BaseResponse: four single beans and one list of
 * CommonGoodsInfoBean, each returned as stored.
 */
package com.talvonia.tryshopping.entity.response.service;

import com.talvonia.tryshopping.entity.model.CommonGoodsInfoBean;
import com.talvonia.tryshopping.entity.model.MemberItemBean;
import com.talvonia.tryshopping.entity.model.ServiceConfirmBean;
import com.talvonia.tryshopping.entity.model.ServiceItemBean;
import com.talvonia.tryshopping.entity.model.ServiceRegisterBean;
import com.talvonia.tryshopping.entity.response.common.BaseResponse;

import java.util.List;

public class ServiceDetailResponse extends BaseResponse {
    /**
     * Any nested bean here is null when not set, so a chained call such as getService() followed
     * by a member access needs a null check first.
     */
    private ServiceItemBean service;
    private MemberItemBean member;
    private ServiceConfirmBean confirm;
    /**
     * orderItem and member have the same types and names as in ServiceRecordResponse.
     */
    private List<CommonGoodsInfoBean> orderItem;
    private ServiceRegisterBean predict;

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
