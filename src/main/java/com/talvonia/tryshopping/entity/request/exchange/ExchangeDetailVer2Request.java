/*
 * Has only a public refundId and the default constructor, so callers assign the id directly before
 * a Business/newRefund/Detail call.
 */
package com.talvonia.tryshopping.entity.request.exchange;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode( "Business/newRefund/Detail")
public class ExchangeDetailVer2Request  extends BaseRequest{
    public  String refundId;
}
