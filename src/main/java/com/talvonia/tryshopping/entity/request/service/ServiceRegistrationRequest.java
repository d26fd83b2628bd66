/*
 * Request object for registering a service under Business/Service/Add, carrying the submitting
 * member, service type and type code, estimated fee, remark and service items.
 */
package com.talvonia.tryshopping.entity.request.service;

import com.talvonia.tryshopping.entity.model.stock.ServiceCommonUpBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

import java.util.List;

/**
 * 服务登记提交 --业务通信
 */
@ApiCode("Business/Service/Add")
public class ServiceRegistrationRequest extends BaseRequest {

    private String memberId;//	String	Y			提交人会员ID
    private String memberName;//	String	N			业务员名字
    private String serviceType;//			服务类型
    /**
     * A primitive double, so the estimate is always present.
     */
    private double predictMoney;//    Number	Y			预估费用
    private String predictDesc;//		String	Y			预估备注
    private List<ServiceCommonUpBean> orderItems;//	Array	Y			服务内容
    private String serviceTypeCode;//			服务类型编码

    /**
     * Several String parameters sit side by side, and serviceTypeCode comes last, apart from
     * serviceType, so swapped arguments still compile.
     */
    public ServiceRegistrationRequest(String memberId, String memberName, String serviceType, double predictMoney, String predictDesc, List<ServiceCommonUpBean> orderItems, String serviceTypeCode) {
        this.memberId = memberId;
        this.memberName = memberName;
        this.serviceType = serviceType;
        this.predictMoney = predictMoney;
        this.predictDesc = predictDesc;
        this.orderItems = orderItems;
        this.serviceTypeCode = serviceTypeCode;
    }
}
