/*
 * Wraps one sn value for Company/GetMemberByQrCode; the constructor is the only place in the class
 * that sets it.
 */
package com.talvonia.tryshopping.entity.request.member;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

/**
 * 获取会员信息
 */
@ApiCode("Company/GetMemberByQrCode")
public class MemberScanInfoRequest extends BaseRequest {

    private String sn;//我们自己的数据库的值

    public MemberScanInfoRequest(String sn) {
        this.sn = sn;
    }
}
