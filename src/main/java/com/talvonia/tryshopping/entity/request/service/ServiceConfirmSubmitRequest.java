/*
 * Request object for confirming a service order under Business/Service/Confirm, holding service
 * ID, confirmed fee, remark and service items, all fixed at construction.
 */
package com.talvonia.tryshopping.entity.request.service;

import com.talvonia.tryshopping.entity.model.stock.ServiceCommonUpBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

import java.util.List;

/**
 * 服务单--待确认--提交--业务通信
 */
@ApiCode("Business/Service/Confirm")
public class ServiceConfirmSubmitRequest extends BaseRequest {

    private String serviceId;//			服务ID
    /**
     * A primitive double, so the fee is always present and cannot be null.
     */
    private double confirmMoney;//    Number	Y			确认费用
    private String confirmDesc;//confirmDesc	String	Y			确认备注
    private List<ServiceCommonUpBean> serviceItems;//serviceItems	Array	Y			服务项目


    /**
     * The item list is stored by reference, with no copy or null check.
     */
    public ServiceConfirmSubmitRequest(String serviceId, double confirmMoney, String confirmDesc, List<ServiceCommonUpBean> serviceItems) {

        this.serviceId = serviceId;
        this.confirmMoney = confirmMoney;
        this.confirmDesc = confirmDesc;
        this.serviceItems = serviceItems;
    }
}
