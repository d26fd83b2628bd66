/*
 * Request object holding one member ID, tagged with Business/Member/Orders.
 */
package com.talvonia.tryshopping.entity.request.service;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

/**
 * 服务记录--服务单数量统计--业务通信
 */
@ApiCode("Business/Member/Orders")
public class ServiceRecordRequest extends BaseRequest {

    private String memberId;//memberId	String	Y			会员Id

    /**
     * The ID is stored as given, and there is no getter or setter.
     */
    public ServiceRecordRequest(String memberId) {
        this.memberId = memberId;
    }
}
