/*
 * Looks up one member under Business/Member/Detail by openId, phone or member id, with searchType
 * saying which of them applies.
 */
package com.talvonia.tryshopping.entity.request.member;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("Business/Member/Detail")
public class MemberDetailRequest extends BaseRequest {

    private String searchType;//类型 str(0:微信openId; 1:手机号; 2:用户Id),
    private String memberId;//用户Id,
    private String openId;//微信openId,
    //这三个值必填一个
    private String phone;//手机号：phone


    /**
     * Leaves phone null, so it fits searchType 0 or 2; a phone lookup (searchType 1) needs the
     * four-argument form.
     */
    public MemberDetailRequest(String searchType, String memberId, String openId) {
        this.searchType = searchType;
        this.memberId = memberId;
        this.openId = openId;
    }

    public MemberDetailRequest(String searchType, String memberId, String openId, String phone) {
        this.searchType = searchType;
        this.memberId = memberId;
        this.openId = openId;
        this.phone = phone;
    }
}
