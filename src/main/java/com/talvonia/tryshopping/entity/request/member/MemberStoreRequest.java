/*
 * Pairs a card type with a member id for Business/Member/CardOptions; only the constructor sets
 * them, because the class declares no setters.
 */
package com.talvonia.tryshopping.entity.request.member;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("Business/Member/CardOptions")
public class MemberStoreRequest extends BaseRequest {

    private String cardType;

    private String memberId;//会员ID

    public MemberStoreRequest(String cardType, String memberId) {
        this.cardType = cardType;
        this.memberId = memberId;
    }
}
