/*
 * Carries a member id, the needed integral, content and an SMS code for
 * Business/Member/ExchangeGift.
 */
package com.talvonia.tryshopping.entity.request.member;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

/**
 * 兑换礼品
 */
@ApiCode("Business/Member/ExchangeGift")
public class ExchangeGiftRequest extends BaseRequest {

    private String memberId;
    private String needIntegral;
    private String content;
    private String msgCode;

    /**
     * needIntegral is kept as a string, so its numeric format is whatever the caller passes, and
     * nothing here validates it.
     */
    public ExchangeGiftRequest(String memberId, String needIntegral, String content, String msgCode) {
        this.memberId = memberId;
        this.needIntegral = needIntegral;
        this.content = content;
        this.msgCode = msgCode;
    }
}
