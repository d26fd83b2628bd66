/*
 * Identifies one refund by refundId for Business/Refund/Detail; the constructor is the only way to
 * set the private field.
 */
package com.talvonia.tryshopping.entity.request.exchange;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode( "Business/Refund/Detail")
public class ExchangeDetailRequest extends BaseRequest {
    private  String refundId;
    public ExchangeDetailRequest( String refundId){
        this.refundId=refundId;
    }
}
